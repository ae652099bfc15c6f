/*
 * Stand-in for the airline's backend, which can't be had: a small HTTP server on the JDK's own
 * com.sun.net.httpserver, on a free loopback port. The app reaches it through the setting
 * "backend.url" (app.network.BackendUrlMapper maps every backend host of the code onto it); the
 * host (AppHost) starts it with serve() unless the setting is given; main() runs it as its own
 * process, which several runs of the host can share. It speaks each of the app's
 * transports as the code expects them:
 *   - the token bootstrap: POST auth/registryInitSecretKey, auth/getDynamicSecretKey;
 *   - the gateway envelope (GatewayRequest, ServiceApi.callProcedure/RequestControl, the elder UI's
 *     GatewayApi): a form POST with headers adapter and procedure whose body is
 *     Base64(AES(signKey, query)); the business params are the JSON in the query's "req". The answer
 *     is {"securityCode":"0000","RiskCode":"0","resp":Base64(AES(signKey, urlencoded business JSON))};
 *     a request of a session it does not know (header infoID) gets securityCode "0005";
 *   - multipart uploads (fu.json, batchUpload, the gateway's MULTIPART models); the files are kept
 *     in memory and served back under /files/;
 *   - GETs of version.json and of the reference tables it names (the files the app bundles);
 *   - the old pages' worklight calls: POST .../adapters/{adapter}/{procedure}, form "params" = JSON
 *     array; answer {"statusCode":200,"resp":{business JSON}};
 *   - the payment module's payServer (billing: always unpaid; only a test calls setPaid);
 *   - ApiRequest (plane positions) and the plain "huawei" pass calls.
 * It computes each answer from the request and from what it was told before in the same run.
 *
 * Adding procedures: a domain file is a class in package backend with a static register() that
 * puts its procedures into the table, for example
 *
 *     static void register() {
 *         Backend.register("ACCoupon", "qryMyCoupons", call -> {
 *             if (call.user == null) return call.fail("04000001", "Please sign in");
 *             return call.ok().put("resbean", new JSONArray());
 *         });
 *     }
 *
 * and gets one line in REGISTER below. A procedure gets the Call (adapter, procedure, params = the
 * request's business params, user = the signed-in Accounts.Account or null) and returns the
 * business JSON (code, msg, data fields); the frame wraps it for the transport it came on. A
 * procedure no file registers gets call.ok(): code "00000000" and no data. Each call is logged to
 * the output (transport, adapter/procedure, in and out).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {

    /** The setting the app reads; the worklight and payment settings point at the same server. */
    public static final String SETTING = "backend.url";

    /** One line per domain file. */
    private static final Runnable[] REGISTER = {
            Accounts::register,
            Home::register,
            Messages::register,
            Invoices::register,
            Services::register,
            Upgrades::register,
            UpgradeVouchers::register,
            Settings::register,
            Flights::register,
            Orders::register,
            Trips::register,
            CheckIns::register,
            Refunds::register,
            ChangeDates::register,
            Passengers::register,
            Members::register,
            Coupons::register,
            Wallets::register,
            Gold::register,
            Profiles::register,
            Packages::register,
            Discover::register,
            Community::register,
            Activities::register,
            Tables::register,
            Carbon::register,
            Products::register,
            Baggage::register,
            Parameters::register,
            Deals::register,
            TicketServices::register,
            NorthAmerica::register,
            PaidSeats::register,
            Awards::register,
    };

    /** A procedure of the backend: the business JSON for one call. */
    public interface Procedure {
        JSONObject answer(Call call) throws Exception;
    }

    /** One call of a procedure, whichever transport it came on. */
    public static final class Call {
        public final String adapter;
        public final String procedure;
        /** The business params the app sent (the gateway's decrypted "req", worklight's params). */
        public final JSONObject params;
        /** The signed-in account, or null. */
        public final Accounts.Account user;
        /** The session id the app sent (header infoID), "" when none. */
        public final String session;
        /** The channel the app sent (appChannel, "OD_AIR" from the elder UI), "" when none. */
        public String channel = "";

        Call(String adapter, String procedure, JSONObject params, Accounts.Account user) {
            this(adapter, procedure, params, user, "");
        }

        Call(String adapter, String procedure, JSONObject params, Accounts.Account user, String session) {
            this.adapter = adapter;
            this.procedure = procedure;
            this.params = params;
            this.user = user;
            this.session = session;
        }

        /** A param as text, "" when absent. */
        public String param(String name) {
            Object value = params.opt(name);
            return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
        }

        /** A success answer, to which the procedure adds its data. */
        public JSONObject ok() {
            return fail("00000000", "success");
        }

        /** An answer with a business error code and the message the screen shows. */
        public JSONObject fail(String code, String msg) {
            JSONObject json = new JSONObject();
            try {
                json.put("code", code).put("msg", msg);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return json;
        }
    }

    private static final Map<String, Procedure> TABLE = new ConcurrentHashMap<>();
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The reference tables the app bundles; the loopj GETs get the same files. */
    private static final File RAW = new File("src/main/res/raw");
    private static final Map<String, String> ORDERS = new ConcurrentHashMap<>();
    private static final java.util.Set<String> PAID = ConcurrentHashMap.newKeySet();

    // The tokens this run hands out in the bootstrap; the sign key of every body and resp follows
    // from them as the client derives it.
    private static final String TOKEN1 = hex(16);
    private static final String SESSION = hex(16);
    private static final String TOKEN2 = hex(16);
    static final String SIGN_KEY = md5(TOKEN1 + ";" + TOKEN2).substring(8, 24);

    private static HttpServer server;
    private static int port;
    private static String url;

    private Backend() {
    }

    /** Puts a procedure into the table. */
    public static void register(String adapter, String procedure, Procedure answer) {
        TABLE.put(adapter + "/" + procedure, answer);
    }

    /** A plain placeholder picture (one solid colour) served under path, made on first asking; its path. */
    static String picture(String path, int width, int height, int rgb) throws Exception {
        if (FILES.containsKey(path)) return path;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        FILES.put(path, png.toByteArray());
        return path;
    }

    /**
     * Unless the setting is given, starts the stand-in and points the app's settings at it
     * (backend.url, worklight.server.url, mobilepayment.url).
     */
    public static synchronized void serve() {
        if (System.getProperty(SETTING, "").isEmpty()) System.setProperty(SETTING, start());
        String base = System.getProperty(SETTING);
        if (System.getProperty("worklight.server.url", "").isEmpty()) System.setProperty("worklight.server.url", base);
        if (System.getProperty("mobilepayment.url", "").isEmpty()) System.setProperty("mobilepayment.url", base);
    }

    /**
     * Runs the stand-in as its own process, on the port given (else a free one), so that several
     * runs of the host share it: java -cp CLASSPATH backend.Backend 8090
     */
    public static void main(String[] args) throws Exception {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        start();
        Thread.currentThread().join();
    }

    /** Starts the server once, on a free loopback port, and returns its base URL. */
    public static synchronized String start() {
        if (server != null) return url;
        try {
            for (Runnable r : REGISTER) r.run();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
            log("backend stand-in at " + url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** The answer of a procedure for a call, from the table or an empty success. */
    static JSONObject dispatch(String transport, Call call) {
        Procedure p = TABLE.get(call.adapter + "/" + call.procedure);
        JSONObject out;
        try {
            out = p != null ? p.answer(call) : call.ok();
        } catch (Exception e) {
            out = call.fail("99999999", "stand-in error: " + e);
        }
        log(transport + " " + call.adapter + "/" + call.procedure + (p == null ? " (no answer: empty success)" : "")
                + "\n    in  " + call.params + "\n    out " + out);
        return out;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.endsWith("auth/registryInitSecretKey")) {
                log("token bootstrap " + path);
                send(ex, 200, "application/json", new JSONObject().put("securityCode", "0000")
                        .put("signToken", TOKEN1).put("sessionId", SESSION).toString());
            } else if (path.endsWith("auth/getDynamicSecretKey")) {
                log("token bootstrap " + path);
                send(ex, 200, "application/json",
                        new JSONObject().put("securityCode", "0000").put("signToken", TOKEN2).toString());
            } else if (path.startsWith("/files/")) {
                byte[] file = FILES.get(path);
                if (file == null) send(ex, 404, "text/plain", "no such file");
                else send(ex, 200, "application/octet-stream", file);
            } else if (ex.getRequestHeaders().getFirst("procedure") != null) {
                gateway(ex, body);
            } else if (type.startsWith("multipart/")) {
                upload(ex, path, multipart(body, type));
            } else if (path.contains("/adapters/")) {
                worklight(ex, path, body);
            } else if (path.endsWith("/payServer")) {
                payServer(ex, new String(body, StandardCharsets.UTF_8));
            } else if (path.endsWith("/version.json")) {
                version(ex);
            } else if (path.endsWith(".json") && new File(RAW, path.substring(path.lastIndexOf('/') + 1)).isFile()) {
                log("table " + path);
                send(ex, 200, "application/json", Files.readAllBytes(new File(RAW, path.substring(path.lastIndexOf('/') + 1)).toPath()));
            } else if (path.endsWith("/index.php")) {
                apiRequest(ex, ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8));
            } else if (path.contains("/pass/")) {
                String q = ex.getRequestURI().getRawQuery();
                String req = q == null ? "" : query(q).getOrDefault("req", "");
                JSONObject out = dispatch("huawei", new Call("huawei", path.substring(path.lastIndexOf('/') + 1),
                        req.isEmpty() ? new JSONObject() : new JSONObject(req), null));
                send(ex, 200, "application/json", out.toString());
            } else {
                log("not served: " + ex.getRequestMethod() + " " + ex.getRequestURI());
                send(ex, 404, "text/plain", "not served: " + path);
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** The gateway envelope (T1, T2, T3). */
    private static void gateway(HttpExchange ex, byte[] body) throws Exception {
        String adapter = ex.getRequestHeaders().getFirst("adapter");
        String procedure = ex.getRequestHeaders().getFirst("procedure");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        // An encrypted body is one Base64 string; a few models send the plain query.
        if (!text.contains("&") && !text.isEmpty()) text = aes(Cipher.DECRYPT_MODE, text);
        Map<String, String> query = query(text);
        String req = query.getOrDefault("req", "");
        JSONObject params = req.isEmpty() ? new JSONObject() : new JSONObject(req);
        String infoId = ex.getRequestHeaders().getFirst("infoID") == null ? "" : ex.getRequestHeaders().getFirst("infoID");
        Accounts.Account user = Accounts.session(infoId);
        if (user == null && !infoId.isEmpty() && !"ACLogin/login".equals(adapter + "/" + procedure)) {
            log("gateway " + adapter + "/" + procedure + ": session " + infoId + " unknown -> securityCode 0005");
            send(ex, 200, "application/json", new JSONObject().put("securityCode", "0005").toString());
            return;
        }
        Call call = new Call(adapter, procedure, params, user, infoId);
        call.channel = query.getOrDefault("appChannel", "");
        envelope(ex, dispatch("gateway", call));
    }

    /** The gateway's success envelope around a business JSON. */
    private static void envelope(HttpExchange ex, JSONObject out) throws Exception {
        String resp = aes(Cipher.ENCRYPT_MODE, URLEncoder.encode(out.toString(), "UTF-8"));
        send(ex, 200, "application/json", new JSONObject().put("securityCode", "0000").put("RiskCode", "0")
                .put("resp", resp).toString());
    }

    /** The old pages' worklight adapter calls (T9). */
    private static void worklight(HttpExchange ex, String path, byte[] body) throws Exception {
        String[] parts = path.substring(path.indexOf("/adapters/") + 10).split("/");
        String params = query(new String(body, StandardCharsets.UTF_8)).getOrDefault("params", "[]");
        JSONArray array = new JSONArray(params.isEmpty() ? "[]" : params);
        JSONObject in = array.length() > 0 && array.opt(0) instanceof JSONObject ? array.getJSONObject(0) : new JSONObject();
        JSONObject out = dispatch("worklight", new Call(parts[0], parts.length > 1 ? parts[1] : "", in, Accounts.latest()));
        send(ex, 200, "application/json", new JSONObject().put("statusCode", 200).put("resp", out).toString());
    }

    /**
     * version.json: each reference table the app bundles (src/main/res/raw) is named with version 1,
     * newer than the app's none, so the app fetches it from here; the privacy clause keeps the
     * version the app was built with (9), so no new consent is asked. No newer release of the app.
     */
    private static void version(HttpExchange ex) throws Exception {
        JSONObject v = new JSONObject().put("noticeInfo", "").put("new_version", "0").put("new_handle_version", "0")
                .put("f", "0");
        String[][] tables = {{"bank_version", "bank.json"}, {"bank_clause_version", "bank_clause.json"},
                {"location_airport_version", "airport_coordinate.json"}, {"privacy_version", "privacy_clause.json"},
                {"holiday_version", "holiday.json"}, {"america_version", "america_states.json"},
                {"home_searchnew_version", "air_searchnew.json"}};
        for (String[] t : tables) {
            boolean bundled = new File(RAW, t[1]).isFile();
            v.put(t[0], !bundled ? 0 : t[0].equals("privacy_version") ? 9 : 1);
        }
        log("version.json -> " + v);
        send(ex, 200, "application/json", v.toString());
    }

    /**
     * The payment module's payServer: Base64 of a CpPay XML in, Base64 of a CpPay XML out. A billing
     * service: an order is verified, but it stays unpaid unless a test calls setPaid for it.
     */
    private static void payServer(HttpExchange ex, String body) throws Exception {
        String xml = new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8);
        java.util.regex.Matcher app = java.util.regex.Pattern.compile("application=\"([^\"]*)\"").matcher(xml);
        String application = app.find() ? app.group(1) : "";
        String code;
        String desc;
        String extra = "";
        if (application.startsWith("Init")) {
            code = "0000";
            desc = "ready";
        } else if (application.startsWith("VerifyOrder")) {
            String orderInfo = element(xml, "orderInfo");
            if (orderInfo.isEmpty() || orderInfo.equals("null")) {
                code = "1001";
                desc = "no order";
            } else {
                String no = hex(8);
                ORDERS.put(no, orderInfo);
                code = "0000";
                desc = "order verified";
                extra = "<merOrderNo>" + no + "</merOrderNo><merDate>"
                        + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "</merDate>";
            }
        } else if (application.startsWith("MPQuery")) {
            String no = element(xml, "merOrderNo");
            if (PAID.contains(no)) {
                code = "0000";
                desc = "paid";
                extra = "<orderInfo>" + Base64.getEncoder().encodeToString(ORDERS.get(no).getBytes(StandardCharsets.UTF_8))
                        + "</orderInfo>";
            } else {
                code = "0001";
                desc = "The order has not been paid.";
            }
        } else {
            code = "9999";
            desc = "unknown request";
        }
        String out = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CpPay application=\"" + application.replace(".Req", ".Rsp")
                + "\"><respCode>" + code + "</respCode><respDesc>" + desc + "</respDesc>" + extra + "</CpPay>";
        log("payServer " + application + "\n    in  " + xml + "\n    out " + out);
        send(ex, 200, "text/plain", Base64.getEncoder().encodeToString(out.getBytes(StandardCharsets.UTF_8)));
    }

    /** Marks an order of the payment module paid (or a service order, by the number its orderInfo names); only a test's own call does this. */
    public static void setPaid(String merOrderNo) {
        PAID.add(merOrderNo);
    }

    static boolean paid(String merOrderNo) {
        return PAID.contains(merOrderNo);
    }

    private static String element(String xml, String name) {
        int start = xml.indexOf("<" + name + ">");
        int end = xml.indexOf("</" + name + ">");
        return start < 0 || end < start ? "" : xml.substring(start + name.length() + 2, end);
    }

    /** ApiRequest (plane positions): form field data = JSON {app_key, data, timestamp, sign}. */
    private static void apiRequest(HttpExchange ex, String rawQuery, String body) throws Exception {
        Map<String, String> q = query(rawQuery == null ? "" : rawQuery);
        JSONObject data = new JSONObject(query(body).getOrDefault("data", "{}"));
        String inner = URLDecoder.decode(data.optString("data", ""), "UTF-8");
        JSONObject in = inner.isEmpty() ? new JSONObject() : new JSONObject(inner);
        JSONObject out = dispatch("ApiRequest", new Call("ApiRequest", q.get("c") + "/" + q.get("a"), in, null));
        JSONObject result = new JSONObject(out.toString());
        result.remove("code");
        result.remove("msg");
        boolean ok = "00000000".equals(out.optString("code"));
        send(ex, 200, "application/json", new JSONObject().put("code", ok ? 200 : 500).put("msg", out.optString("msg"))
                .put("resultData", result).toString());
    }

    /** Multipart uploads: fu.json, batchUpload and the gateway's MULTIPART models. */
    private static void upload(HttpExchange ex, String path, List<Part> parts) throws Exception {
        List<String> saved = new ArrayList<>();
        Map<String, String> fields = new LinkedHashMap<>();
        for (Part part : parts) {
            if (part.filename == null) {
                fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            } else {
                String name = "/files/" + (FILES.size() + 1) + "/" + URLEncoder.encode(part.filename, "UTF-8");
                FILES.put(name, part.data);
                saved.add(url + name);
            }
        }
        log("upload " + path + " fields " + fields.keySet() + " files " + saved);
        if (fields.containsKey("procedure")) {
            JSONObject in = new JSONObject();
            if (!saved.isEmpty()) in.put("file1", saved.get(0));
            JSONObject out = dispatch("gateway upload", new Call(fields.get("adapter"), fields.get("procedure"), in, null));
            envelope(ex, out);
        } else if (path.contains("atchUpload")) {
            JSONArray images = new JSONArray();
            // Each picture as the app's ImageModel reads it: its address (the same for the small
            // copy) and its size.
            int n = 0;
            for (Part part : parts) {
                if (part.filename == null) continue;
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(part.data));
                images.put(new JSONObject().put("order", n).put("url", saved.get(n)).put("sourceUrl", saved.get(n))
                        .put("zipUrl", saved.get(n)).put("width", image == null ? 0 : image.getWidth())
                        .put("height", image == null ? 0 : image.getHeight()));
                n++;
            }
            send(ex, 200, "application/json", new JSONObject().put("code", 200)
                    .put("data", new JSONObject().put("url", images.toString())).toString());
        } else {
            send(ex, 200, "application/json", new JSONObject().put("fs", new JSONArray(saved)).toString());
        }
    }

    private static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> multipart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        for (String chunk : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            Part part = new Part();
            part.name = attribute(head, "name");
            part.filename = attribute(head, "filename");
            String data = chunk.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            part.data = data.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
        }
        return parts;
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static Map<String, String> query(String text) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** AES/ECB/PKCS5 under the sign key, Base64 on the wire, as app.util.SignUtils does it. */
    static String aes(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random lowercase hex string of n bytes. */
    static String hex(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
