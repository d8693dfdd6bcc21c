// Backend replacement written for this project (stand-in for the app's REST hosts): server entry point.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * One loopback HTTP server that answers for every REST host the app knows (mobile API v1-v5,
 * client gateway, order status, tracking validation, flag service, Perseus hits). Point each base
 * URL at {@link #baseUrl()} plus the host's own path prefix (or none); routes match on the path
 * after any leading prefix.
 *
 * <pre>
 *   BackendServer server = BackendServer.start(0);   // any free port
 *   String base = server.baseUrl();                   // "http://127.0.0.1:PORT/"
 *   ... server.store().advanceClock(7200) ...         // e.g. expire issued tokens
 *   server.stop();
 * </pre>
 */
public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Router router;

    private BackendServer(HttpServer server, ExecutorService executor, Store store, Router router) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.router = router;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the default seed; returns once listening. */
    public static BackendServer start(int port) {
        try {
            return start(port, Store.loadDefault());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts with the given seed file. */
    public static BackendServer start(int port, Path seedFile) {
        try {
            return start(port, Store.load(seedFile));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts with an already loaded store. */
    public static BackendServer start(int port, Store store) {
        Router router = new Router(store);
        new AppHandlers(store).register(router);
        new FlagHandlers(store).register(router);
        new TrackingHandlers(store).register(router);
        new LocationHandlers(store).register(router);
        new ShopHandlers(store).register(router);
        new ShopDetailHandlers(store).register(router);
        new CartHandlers(store).register(router);
        new CheckoutHandlers(store).register(router);
        new PerseusHandlers(store).register(router);
        new ChallengeHandlers(store).register(router);
        new CampaignHandlers(store).register(router);
        new AccountHandlers(store).register(router);
        new PromoHandlers(store).register(router);
        new PaymentHandlers(store).register(router);
        new OrderHandlers(store).register(router);
        new TipHandlers(store).register(router);
        new SurveyHandlers(store).register(router);
        new DonationHandlers(store).register(router);
        new ChatHandlers(store).register(router);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", router);
            ExecutorService executor = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            return new BackendServer(server, executor, store, router);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live store, for tests that want to inspect or change state (tokens, flags, clock). */
    public Store store() {
        return store;
    }

    /** The requests received so far, as "METHOD /path?query", for tests that check what the app asked. */
    public java.util.List<String> requests() {
        synchronized (router.received) {
            return new java.util.ArrayList<>(router.received);
        }
    }

    /** Prints one line per request to stdout. */
    public BackendServer logRequests(boolean on) {
        router.setLogging(on);
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Usage: BackendServer [port] (default 8089). Seed: -Dbackend.seed=... or stubs/backend/seed.json. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = start(port).logRequests(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
