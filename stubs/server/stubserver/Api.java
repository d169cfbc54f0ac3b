// The project's replacement of the web service (a stand-in for the real server), written for tests
// and the start command: the dispatcher. It answers POST /ws/beneficiary_api_new/<path> from the
// store and the payment gateway stand-in under /ws/gateway/, which
// always answers unpaid.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Api implements HttpHandler {
    private static final String API = "/ws/beneficiary_api_new/";
    private static final String GATEWAY = "/ws/gateway/";
    private final StubServer server;
    private final Store s;
    private final Gson gson = new Gson();

    Api(StubServer server) {
        this.server = server;
        this.s = server.store();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8", out;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>(), files = new LinkedHashMap<>();
            Multipart.parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (ct.toLowerCase().startsWith("multipart/form-data")) Multipart.parse(body, ct, server.fileDir(), p, files);
            else Multipart.parseForm(new String(body, StandardCharsets.UTF_8), p);
            String token = Objects.toString(ex.getRequestHeaders().getFirst("token"), "");
            Object reply = null;
            if (path.startsWith(GATEWAY)) {
                String order = p.getOrDefault("order_id", "");
                String what = path.substring(GATEWAY.length());
                if (what.equals("pay")) reply = page("Payment not completed", "Order " + order + ": the payment was not completed.",
                        server.baseUrl() + "gateway/return?order_id=" + URLEncoder.encode(order, StandardCharsets.UTF_8) + "&status=failed");
                else if (what.equals("return")) reply = page("Payment failed", "Order " + order + ": payment failed.", null);
                else if (what.equals("status")) reply = gatewayPaid(order) ? ok("Payment completed", null) : fail("Payment not completed");
                if (reply instanceof String) type = "text/html; charset=utf-8";
            } else if (path.startsWith(API) && !"POST".equals(ex.getRequestMethod())) {
                code = 405;
                reply = fail("POST only");
            } else if (path.startsWith(API)) {
                synchronized (s) {
                    reply = dispatch(path.substring(API.length()), p, files, token);
                    if (reply != null) reply = gson.toJson(reply); // serialised under the lock
                }
            }
            if (reply == null) {
                code = 404;
                reply = fail("Unknown path");
            }
            out = reply instanceof String ? (String) reply : gson.toJson(reply);
        } catch (Exception e) {
            code = 500;
            type = "application/json; charset=utf-8";
            out = gson.toJson(fail("Server error: " + e));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The gateway stand-in is a billing service: nothing is ever paid. */
    static boolean gatewayPaid(String orderId) {
        return false;
    }

    private Object dispatch(String path, Map<String, String> p, Map<String, String> files, String token) {
        Map<String, String> b = s.beneficiary(p.get("benf_id"));
        switch (path) {
            case "beneficiary_login": return login(p);
            case "verify_benf_otp": {
                if (b == null) return fail("Invalid beneficiary");
                String otp = s.loginOtps.get(b.get("benf_id"));
                if (otp == null || !otp.equals(p.get("otp_code"))) return fail("Invalid OTP");
                s.loginOtps.remove(b.get("benf_id"));
                return ok("OTP verified", null);
            }
            case "send_otp": {
                if (b == null) return fail("Invalid beneficiary");
                s.issueLoginOtp(b.get("benf_id"));
                return ok("OTP sent", null);
            }
            case "send_otp_new_mobile": return sendOtpNewMobile(p);
            case "verify_upd_mob_otp": {
                String app = p.get("application_no");
                Map<String, String> a = s.beneficiaryByApplication(app), pending = app == null ? null : s.mobileOtps.get(app);
                if (a == null || pending == null || !pending.get("otp").equals(p.get("otp_code"))) return fail("Invalid OTP");
                s.mobileOtps.remove(app);
                String old = a.get("mobile");
                a.put("mobile", pending.get("mobile"));
                markDuplicates(old);
                markDuplicates(a.get("mobile"));
                return ok("Mobile number updated", null);
            }
            case "save_benef_data": return register(p);
            case "get_benf_schemes": return ok("Schemes", s.schemes);
            case "grievance_list": return ok("Grievance categories", s.grievanceCategories);
            case "send_ondemand_data": {
                String device = p.getOrDefault("device_id", ""), on = p.get("status");
                if (device.isEmpty() || Store.find(s.beneficiaries, "controller_id", device) == null) return fail("Invalid device");
                if (!"1".equals(on) && !"0".equals(on)) return fail("Invalid status");
                s.pumpState.put(device, on);
                return ok("1".equals(on) ? "Pump switched ON" : "Pump switched OFF", null);
            }
            case "edit_profile": {
                Map<String, String> t = s.beneficiaryByToken(token);
                if (t == null) return fail("Invalid token");
                if (p.getOrDefault("name", "").trim().isEmpty()) return fail("Name is required");
                if (!p.getOrDefault("mobile", "").matches("\\d{10}")) return fail("Invalid mobile number");
                String old = t.get("mobile");
                t.put("benf_name", p.get("name"));
                t.put("mobile", p.get("mobile"));
                t.put("address", p.getOrDefault("address", ""));
                t.put("email", p.getOrDefault("email", ""));
                markDuplicates(old);
                markDuplicates(t.get("mobile"));
                return ok("Profile updated", map("profile", t.get("profile_pic")));
            }
            case "update_user_pro_pic": {
                Map<String, String> t = s.beneficiaryByToken(token);
                if (t == null) return fail("Invalid token");
                if (files.get("profile_pic") == null) return fail("No picture received");
                t.put("profile_pic", files.get("profile_pic"));
                return ok("Profile picture updated", map("profile_pic", t.get("profile_pic")));
            }
            default:
                break;
        }
        // the remaining paths all name a beneficiary by benf_id
        if (!List.of("get_benf_app_version", "mahadisccom_stop_action", "mahadisccom_payment_request",
                "payment_status_data", "update_payment_status", "get_vendor_list", "save_benf_vendor",
                "get_benf_payment_status", "save_self_survey_report", "my_grievance", "add_grievance",
                "get_systems_data").contains(path)) return null;
        if (b == null) return fail("Invalid beneficiary");
        String id = b.get("benf_id");
        switch (path) {
            case "get_benf_app_version": {
                Map<String, String> v = s.appVersion, d = new LinkedHashMap<>();
                d.put("android_ver", v.get("android_ver"));
                d.put("userCnt", v.get("userCnt"));
                d.put("other_logged_in", token.equals(b.get("benf_master_token")) ? "0" : "1");
                d.put("is_cancelled", b.get("is_cancelled"));
                d.put("is_force", v.get("is_force"));
                d.put("is_clear_cache", v.get("is_clear_cache"));
                d.put("is_close", v.get("is_close"));
                return ok("App version", d);
            }
            case "mahadisccom_stop_action": return ok("Stop actions", s.stopActions);
            case "mahadisccom_payment_request": {
                if ("1".equals(b.get("is_cancelled"))) return ok("Application is cancelled", "is_cancelled");
                String request = p.getOrDefault("request_id", "");
                if (request.isEmpty()) return fail("request_id is required");
                if (s.payment(request) != null) return fail("Duplicate request_id");
                String order = "ORD" + s.next(), now = now();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("transaction_order_id", request);
                row.put("payment_status", "P");
                row.put("payment_date", now);
                row.put("updated_date", now);
                row.put("benf_id", id);
                row.put("order_id", order);
                row.put("amount", p.getOrDefault("txn_amt", ""));
                row.put("reference_id", "");
                s.payments.add(row);
                b.put("app_status", "3");
                return ok("Payment request saved", order);
            }
            case "payment_status_data": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> r : s.payments) if (id.equals(r.get("benf_id"))) rows.add(r);
                return ok("Payment history", rows);
            }
            case "update_payment_status": {
                Map<String, String> row = s.payment(p.get("transaction_order_id"));
                if (row == null || !id.equals(row.get("benf_id"))) return fail("Invalid order");
                if (!gatewayPaid(row.get("order_id")) && "P".equals(row.get("payment_status"))) {
                    row.put("payment_status", "F");
                    row.put("updated_date", now());
                    // with no other payment pending or paid, the payment is due again
                    boolean open = false;
                    for (Map<String, String> r : s.payments)
                        open |= id.equals(r.get("benf_id")) && List.of("P", "S").contains(r.get("payment_status"));
                    if (!open) b.put("app_status", "2");
                }
                return ok("S".equals(row.get("payment_status")) ? "Payment successful" : "Payment failed", null);
            }
            case "get_vendor_list": return ok("Vendors", s.vendors);
            case "save_benf_vendor": {
                Map<String, String> v = Store.find(s.vendors, "vendor_id", p.get("vendor_id"));
                if (v == null) return fail("Invalid vendor");
                b.put("vendor_id", v.get("vendor_id"));
                b.put("vendor_name", v.get("name"));
                b.put("app_status", "5");
                return ok("Vendor saved", status(b));
            }
            case "get_benf_payment_status": return ok("Status updated", status(b));
            case "save_self_survey_report": {
                Map<String, String> survey = new LinkedHashMap<>(p);
                survey.putAll(files);
                s.surveys.add(survey);
                b.put("app_status", "2");
                return ok("Survey submitted", null);
            }
            case "my_grievance": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> g : s.grievances) {
                    if (!id.equals(g.get("benf_id"))) continue;
                    Map<String, String> r = new LinkedHashMap<>(g);
                    r.remove("benf_id");
                    rows.add(0, r);
                }
                return ok("My grievances", rows);
            }
            case "add_grievance": {
                Map<String, String> c = Store.find(s.grievanceCategories, "id", p.get("grive_id"));
                if (c == null) return fail("Invalid grievance category");
                String title = p.getOrDefault("grive_title", "");
                if ("other".equalsIgnoreCase(c.get("gravience").trim()) && title.trim().isEmpty())
                    return fail("Grievance title is required");
                int next = 1;
                for (Map<String, String> g : s.grievances) next = Math.max(next, Integer.parseInt(g.get("id")) + 1);
                Map<String, String> g = new LinkedHashMap<>();
                g.put("id", String.valueOf(next));
                g.put("benf_id", id);
                g.put("grive_id", c.get("id"));
                g.put("gravience", c.get("gravience"));
                g.put("grive_title", title);
                g.put("comment", p.getOrDefault("comment", ""));
                g.put("status", "Pending");
                g.put("photo", files.getOrDefault("photo", ""));
                g.put("date", now());
                s.grievances.add(g);
                return ok("Grievance submitted", null);
            }
            case "get_systems_data": {
                List<Map<String, String>> rows = s.systemData.get(b.get("controller_id"));
                if (b.get("controller_id").isEmpty() || rows == null || rows.isEmpty()) return fail("No system installed");
                return ok("System data", rows);
            }
            default:
                return null;
        }
    }

    private Object login(Map<String, String> p) {
        String qr = p.getOrDefault("qr_code", ""), mobile = p.getOrDefault("mobile", "");
        Map<String, String> b;
        if (!qr.isEmpty()) {
            b = s.beneficiaryByApplication(qr);
            if (b == null) b = Store.find(s.beneficiaries, "benf_code", qr);
            if (b == null) return fail("Invalid QR code");
        } else {
            List<Map<String, String>> found = mobile.isEmpty() ? List.of() : s.beneficiariesByMobile(mobile);
            if (found.isEmpty()) return reply("not_exists", "Mobile number is not registered", null);
            if (found.size() > 1) return reply("duplicate", "Mobile number is registered for more than one application", null);
            b = found.get(0);
        }
        b.put("benf_master_token", s.newToken());
        s.issueLoginOtp(b.get("benf_id"));
        Map<String, String> d = new LinkedHashMap<>();
        for (String f : Store.LOGIN_FIELDS) d.put(f, b.get(f));
        return ok("OTP sent to " + b.get("mobile"), d);
    }

    private Object sendOtpNewMobile(Map<String, String> p) {
        Map<String, String> b = s.beneficiaryByApplication(p.get("application_no"));
        if (b == null) return fail("Invalid Application Number");
        String password = p.get("password"), mobile = p.getOrDefault("mobile", "");
        if (password != null && !password.equals(b.get("password"))) return fail("Invalid password");
        if (!mobile.matches("\\d{10}")) return fail("Invalid mobile number");
        for (Map<String, String> o : s.beneficiariesByMobile(mobile))
            if (o != b) return fail("Mobile number is already registered");
        s.issueMobileOtp(b.get("application_no"), mobile);
        return ok("OTP sent to " + mobile, null);
    }

    private Object register(Map<String, String> p) {
        for (String k : new String[]{"benf_name", "mobile", "aadhar_card_no", "village_name", "taluka_name",
                "dist_name", "cast_category", "pump_required"})
            if (p.getOrDefault(k, "").trim().isEmpty()) return fail(k + " is required");
        if (!p.get("mobile").matches("\\d{10}")) return fail("Invalid mobile number");
        if (!p.get("aadhar_card_no").matches("\\d{12}")) return fail("Invalid Aadhar number");
        if (Store.find(s.beneficiaries, "aadhar_card_no", p.get("aadhar_card_no")) != null)
            return fail("Aadhar number is already registered");
        int id = 0, app = 0;
        for (Map<String, String> o : s.beneficiaries) {
            id = Math.max(id, Integer.parseInt(o.get("benf_id")));
            app = Math.max(app, Integer.parseInt(o.get("application_no").substring(2)));
        }
        Map<String, String> b = new LinkedHashMap<>();
        b.put("benf_id", String.valueOf(id + 1));
        b.put("benf_master_id", String.valueOf(id + 1));
        b.put("benf_code", "KB" + (id + 1));
        b.put("application_no", "MK" + (app + 1));
        b.put("reg_date", now().substring(0, 10));
        b.put("benf_name", p.get("benf_name"));
        b.put("mobile", p.get("mobile"));
        b.put("aadhar_card_no", p.get("aadhar_card_no"));
        b.put("village_name2", p.get("village_name"));
        b.put("taluka_name2", p.get("taluka_name"));
        b.put("dist_name2", p.get("dist_name"));
        b.put("cast_category", p.get("cast_category"));
        b.put("pump_required", p.get("pump_required"));
        s.beneficiaries.add(Store.defaults(b));
        markDuplicates(b.get("mobile"));
        return ok("Registered. Application Number: " + b.get("application_no"), map("application_no", b.get("application_no")));
    }

    /** is_duplicate is "Y" for every beneficiary whose mobile another one shares. */
    private void markDuplicates(String mobile) {
        List<Map<String, String>> same = s.beneficiariesByMobile(mobile);
        for (Map<String, String> o : same) o.put("is_duplicate", same.size() > 1 ? "Y" : "N");
    }

    private static Map<String, String> status(Map<String, String> b) {
        Map<String, String> d = new LinkedHashMap<>();
        for (String f : new String[]{"app_status", "controller_id", "dgm_approval_status", "cart_price"}) d.put(f, b.get(f));
        return d;
    }

    private static Map<String, String> map(String k, String v) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> reply(String status, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>(), top = new LinkedHashMap<>();
        r.put("status", status);
        r.put("msg", msg);
        if (data != null) r.put("data", data);
        top.put("result", r);
        return top;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply("success", msg, data);
    }

    private static Map<String, Object> fail(String msg) {
        return reply("failed", msg, null);
    }

    private static String page(String title, String text, String link) {
        String esc = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + esc + "</p>"
                + (link == null ? "" : "<a href=\"" + link.replace("&", "&amp;") + "\">Return to the app</a>")
                + "</body></html>";
    }
}
