// The project's replacement of the web service (a stand-in for the real server), written for tests
// and the start command. StubServer.start() serves the beneficiary_api_new paths of the wire contract
// (and the unpaid payment gateway stand-in) on 127.0.0.1 from a fresh copy of seed.json.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public final class StubServer {
    private final HttpServer http;
    private Store store;
    private final Path fileDir;

    private StubServer(HttpServer http, Store store, Path fileDir) {
        this.http = http;
        this.store = store;
        this.fileDir = fileDir;
    }

    /** Starts on a free port. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            Store store = Store.load();
            Path dir = Files.createTempDirectory("stubserver-files");
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, store, dir);
            http.createContext("/", new Api(server));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/ws/"; the app appends "beneficiary_api_new/PATH". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/ws/";
    }

    public Store store() {
        return store;
    }

    /** Back to a fresh copy of the seed, as at start. */
    public synchronized void reset() {
        store = Store.load();
        http.removeContext("/");
        http.createContext("/", new Api(this));
    }

    /** Folder where uploaded files are saved (deleted by stop()). */
    public Path fileDir() {
        return fileDir;
    }

    public void stop() {
        http.stop(0);
        try (Stream<Path> walk = Files.walk(fileDir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // the temp folder is gone already
        }
    }

    /** Runs the server by hand: port from args[0], else a free one; prints the base URL. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
