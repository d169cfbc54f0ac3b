// The project's replacement of the web service (a stand-in for the real server), written for tests
// and the start command: the live data of the server, loaded from seed.json at each start.
// Tests may read and change it; they hold the lock (synchronized (store) { ... }) when a request may run.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** The fields of the login reply; a beneficiary record also has password, email, is_cancelled, address. */
    public static final String[] LOGIN_FIELDS = {"benf_master_token", "app_status", "dgm_approval_status",
            "irr_source", "benf_name", "benf_master_id", "benf_id", "device_id", "profile_pic", "controller_id",
            "village_name2", "taluka_name2", "dist_name2", "mobile", "application_no", "price", "gst", "paid_amount",
            "benf_code", "profile_status", "cast_category", "pump_required", "vendor_id", "reg_date",
            "payment_status", "vendor_name", "aadhar_card_no", "implemented_stage", "is_duplicate", "cart_price"};
    static final String[] SERVER_FIELDS = {"password", "email", "is_cancelled", "address"};
    /** fields the app reads as numbers: "0" when the seed leaves them out */
    private static final List<String> NUMBERS = List.of("app_status", "dgm_approval_status", "price", "gst",
            "paid_amount", "cart_price", "implemented_stage", "profile_status", "is_cancelled");

    public List<Map<String, String>> beneficiaries = new ArrayList<>();
    public List<Map<String, String>> vendors = new ArrayList<>();
    @SerializedName("grievance_categories") public List<Map<String, String>> grievanceCategories = new ArrayList<>();
    public List<Map<String, String>> schemes = new ArrayList<>();
    @SerializedName("app_version") public Map<String, String> appVersion = new LinkedHashMap<>();
    @SerializedName("stop_actions") public Map<String, String> stopActions = new LinkedHashMap<>();
    /** controller_id -> rows {title, value, unit} */
    @SerializedName("system_data") public Map<String, List<Map<String, String>>> systemData = new LinkedHashMap<>();
    /** rows {transaction_order_id, payment_status, payment_date, updated_date, benf_id, order_id, amount, reference_id} */
    public List<Map<String, String>> payments = new ArrayList<>();
    /** rows {id, benf_id, grive_id, gravience, grive_title, comment, status, photo (saved path), date} */
    public List<Map<String, String>> grievances = new ArrayList<>();
    /** one map per submitted survey: its text fields plus photo1..3 / benef_sign = saved file paths */
    public List<Map<String, String>> surveys = new ArrayList<>();
    /** benf_id -> last login OTP issued (removed when used) */
    public Map<String, String> loginOtps = new HashMap<>();
    /** application_no -> {mobile, otp} of the last change-of-mobile OTP (removed when used) */
    public Map<String, Map<String, String>> mobileOtps = new HashMap<>();
    /** controller_id -> "1" (on) / "0" (off) as last sent by send_ondemand_data */
    public Map<String, String> pumpState = new HashMap<>();
    int seq = 1000;

    private static final SecureRandom RANDOM = new SecureRandom();

    static Store load() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            for (Map<String, String> b : s.beneficiaries) defaults(b);
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    /** Fills the fields a beneficiary record leaves out. */
    static Map<String, String> defaults(Map<String, String> b) {
        for (String f : LOGIN_FIELDS) b.putIfAbsent(f, NUMBERS.contains(f) ? "0" : f.equals("is_duplicate") ? "N" : "");
        for (String f : SERVER_FIELDS) b.putIfAbsent(f, NUMBERS.contains(f) ? "0" : "");
        return b;
    }

    public synchronized Map<String, String> beneficiary(String benfId) {
        return find(beneficiaries, "benf_id", benfId);
    }

    public synchronized Map<String, String> beneficiaryByApplication(String applicationNo) {
        return find(beneficiaries, "application_no", applicationNo);
    }

    public synchronized Map<String, String> beneficiaryByToken(String token) {
        return token == null || token.isEmpty() ? null : find(beneficiaries, "benf_master_token", token);
    }

    public synchronized List<Map<String, String>> beneficiariesByMobile(String mobile) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> b : beneficiaries) if (b.get("mobile").equals(mobile)) out.add(b);
        return out;
    }

    public synchronized String loginOtp(String benfId) {
        return loginOtps.get(benfId);
    }

    public synchronized Map<String, String> payment(String transactionOrderId) {
        return find(payments, "transaction_order_id", transactionOrderId);
    }

    static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
        if (value == null) return null;
        for (Map<String, String> r : rows) if (value.equals(r.get(key))) return r;
        return null;
    }

    synchronized String issueLoginOtp(String benfId) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        loginOtps.put(benfId, otp);
        System.out.println("stubserver: login OTP for beneficiary " + benfId + ": " + otp); // the SMS
        return otp;
    }

    synchronized String issueMobileOtp(String applicationNo, String mobile) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        Map<String, String> m = new HashMap<>();
        m.put("mobile", mobile);
        m.put("otp", otp);
        mobileOtps.put(applicationNo, m);
        System.out.println("stubserver: OTP for " + applicationNo + " to " + mobile + ": " + otp); // the SMS
        return otp;
    }

    synchronized String newToken() {
        return UUID.randomUUID().toString();
    }

    synchronized int next() {
        return ++seq;
    }
}
