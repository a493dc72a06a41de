/*
 * Stand-in for the hosts the app talks to over HTTP, which this machine does not have:
 *  - the app's own server (https://print.example/, the api/** endpoints of
 *    cn.milalia.jj_print.http.service.AppRequestService, including SMS-code and WeChat sign-in,
 *    the OkGo upload of an error, and the print-data report),
 *  - the question-search gateway (http://gateway-jqzy.zxxk.com/hwk-openapi-microservice/**,
 *    JinyouRequestService), answered here under /gateway-jqzy/,
 *  - the Aliyun OSS endpoint that FileUploadUtils puts pictures to (PutObject), answered here
 *    at the root: PUT /<object key>.
 * It is one plain HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 and a free port.
 * Everything it answers comes from the data it holds in memory and from what it was sent: what a
 * user adds, edits or deletes is what later lists show; a sign-in needs an SMS code it issued
 * for that number (see smsCode), a WeChat code it issued (see issueWechatCode) or a password it
 * holds; calls without a valid token get the app's sign-out codes (4004 unknown token, 4003
 * expired token) in an HTTP 200 answer, as HttpAuthInterceptor reads them.
 * Answers use the app's envelope {"code": 200, "message": ..., "result": ...}.
 *
 * Use: JjPrintServer server = JjPrintServer.start(); then point the app at server.url()
 * (RetrofitClient.setServerUrl(url) or -Djj.server.url=url); server.stop() at the end.
 * From a shell: java standin.JjPrintServer [port] runs it until killed.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * All data lives in the fields below and is lost with the object. The handlers that read or change
 * it (api, jingyou, file, ossPut) and the public methods that read or set data all synchronize on
 * this instance, so requests run one at a time against it even though the pool serves them on
 * several threads. Every entity id, from users to labels, books and messages, comes from the one
 * nextId counter, which starts at 1000 and is pre-incremented, so ids start at 1001 and never
 * repeat across kinds; labelName relies on that when it looks a number up among both labels and
 * error books.
 */
public final class JjPrintServer {

    /** Answer codes of the app's envelope. */
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    /**
     * Answered by the SMS sign-in, bindMobile, changeMobile and verifyMobile whenever checkSmsCode
     * rejects the code.
     */
    public static final int WRONG_CODE = 3001;
    public static final int WRONG_MOBILE = 3002;
    public static final int WRONG_PASSWORD = 3003;
    /**
     * A WeChat code that was never issued or was already spent on a sign-in or a bind attempt.
     */
    public static final int WRONG_WECHAT = 3004;
    public static final int USER_DISABLED = 3005;
    /** The number to bind belongs to another account (BindingPhoneViewModel asks to merge). */
    public static final int MOBILE_TAKEN = 3018;
    /** The WeChat account to bind belongs to another account (SettingsViewModel asks to merge). */
    public static final int WECHAT_TAKEN = 3022;
    /**
     * token answers this when the refresh token is unknown, was already used, or belongs to an
     * account that has since been removed.
     */
    public static final int REFRESH_FAILED = 4002;
    public static final int TOKEN_EXPIRED = 4003;
    public static final int TOKEN_INVALID = 4004;
    /** The label still has errors (ErrorBooksScreenViewModel/ModifyErrorLabelModel ask first). */
    public static final int LABEL_IN_USE = 7003;

    /** The secret the question-search calls are signed with (HttpJingyouRepository). */
    static final String JINGYOU_SECRET = "YOUR_APP_SECRET";
    /** Basic credentials HttpAgentInterceptor sends to the token endpoint. */
    static final String BASIC_AUTH = "Basic YOUR_BASIC_AUTH_CREDENTIALS";
    /**
     * Used in the canonical resource of the OSS signature and as HostId in error answers; object
     * keys that already begin with it and a slash have that prefix dropped before signing.
     */
    static final String OSS_BUCKET = "jj-print";

    /**
     * serializeNulls keeps every key in the answers, so a failure still carries "result": null and
     * unset user fields appear as null; disableHtmlEscaping keeps the HTML of answer contents and
     * characters such as '=' in links literal instead of turning them into unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Source of SMS codes, WeChat codes, tokens, OSS key ids, secrets and request ids.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String url;
    /**
     * Two hours, 7,200,000 ms. loginInfo reports it as expires_in 7200 and stamps each new access
     * token with now plus this value, so changing it affects only tokens issued afterwards.
     */
    private long tokenLifetimeMillis = 2 * 60 * 60 * 1000L;
    /**
     * Read by version(): 14600 is reported as code 146 and version "1.46.0" (14600 / 10000 = 1,
     * 14600 / 100 % 100 = 46, 14600 % 100 = 0).
     */
    private int lastVersionCode = 14600;
    /** Started from a shell: the SMS codes are printed, as there is no phone to receive them. */
    private boolean printSms;

    // ---- data ---------------------------------------------------------------------------------
    private int nextId = 1000;
    /**
     * Keyed by user id in insertion order, so userByMobile and userByWechat return the oldest
     * matching account.
     */
    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Every code ever issued for a number is kept and none is removed after use, so checkSmsCode
     * accepts any earlier code as well as the latest one, any number of times.
     */
    private final Map<String, List<String>> smsCodes = new HashMap<>();
    /**
     * Code to union id; token and bindWechat remove a code as they read it, so each code serves
     * one sign-in or one bind attempt.
     */
    private final Map<String, String> wechatCodes = new HashMap<>();
    /**
     * Access token to its user and expiry. Expired entries are kept, which is what lets authorize
     * tell an expired token (4003) from an unknown one (4004).
     */
    private final Map<String, Token> accessTokens = new HashMap<>();
    /**
     * Refresh token to user id; token removes the entry it is given, so each refresh token works
     * once and is replaced by the pair loginInfo issues.
     */
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    /**
     * Uploaded files by path "files/<folder>/<id>_<name>", as storeFile builds it and file serves
     * it.
     */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Map<String, Object>> menu = new ArrayList<>();
    private final List<Map<String, Object>> commonQuestions = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Map<String, Object>> bookImages = new ArrayList<>();
    private final List<ErrorBook> errorBooks = new ArrayList<>();
    private final List<LabelType> labelTypes = new ArrayList<>();
    private final List<Label> labels = new ArrayList<>();
    private final List<ErrorItem> errors = new ArrayList<>();
    private final List<WebGroup> webGroups = new ArrayList<>();
    private final List<Module> modules = new ArrayList<>();
    private final List<Word> words = new ArrayList<>();
    private final List<Grade> grades = new ArrayList<>();
    private final List<SubjectContent> contents = new ArrayList<>();
    private final List<Map<String, Object>> pasterTypes = new ArrayList<>();
    private final List<Map<String, Object>> pasters = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();
    /**
     * STS credentials by key id as ossCredential issues them; ossPut checks expiry and security
     * token on each put instead of old entries being removed.
     */
    private final Map<String, OssCredential> ossCredentials = new HashMap<>();
    /**
     * Object key (URL-decoded, without the leading slash) to body, as ossPut stores it;
     * printReport accepts only keys found here.
     */
    private final Map<String, byte[]> ossObjects = new LinkedHashMap<>();
    private final List<Map<String, Object>> printReports = new ArrayList<>();
    /**
     * One map per device/add call, each value the JSON text of the field sent.
     */
    private final List<Map<String, Object>> devices = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();

    private JjPrintServer(int port) throws IOException {
        // Bound to the loopback address only; port 0 lets the system choose a free port, and
        // backlog 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A cached pool starts threads as requests arrive; marking them daemon keeps them from
        // holding the JVM open once the caller's own threads end.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "jj-print-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // One context for "/" receives every path; handle does the routing by prefix and method.
        server.createContext("/", this::handle);
        // Read after binding, so with port 0 it holds the port actually chosen.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Must follow the assignment of url: the seeded banners, book pictures and paster icons
        // store links built from it.
        seed();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static JjPrintServer start() throws IOException {
        return start(0);
    }

    public static JjPrintServer start(int port) throws IOException {
        JjPrintServer s = new JjPrintServer(port);
        // The server starts accepting only after the constructor has seeded all data.
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        // A non-numeric port argument ends main with NumberFormatException before anything starts.
        JjPrintServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.printSms = true;
        System.out.println("jj-print stand-in server at " + s.url() + " (-Djj.server.url=" + s.url() + ")");
        // Joining its own thread never returns, which keeps the process alive while the daemon
        // pool threads serve requests until it is killed.
        Thread.currentThread().join();
    }

    /** The server's address, ending in "/". */
    public String url() {
        return url;
    }

    public void stop() {
        // Delay 0 closes the listener without waiting for exchanges in progress; shutdownNow then
        // interrupts the pool threads.
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- what tests and the start example read or set ----------------------------------------

    /** The last SMS code issued for a number (what the text message would have said), or null. */
    public synchronized String smsCode(String mobile) {
        List<String> codes = smsCodes.get(mobile);
        // Codes are appended in issue order, so the last entry is the newest; a number that never
        // asked for one gets null.
        return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** A code as the WeChat app would hand it over after the user agreed, for the given account. */
    public synchronized String issueWechatCode(String unionId) {
        // "wx" followed by 12 random digits; it stays valid until one token or bindWechat call
        // consumes it.
        String code = "wx" + randomDigits(12);
        wechatCodes.put(code, unionId);
        return code;
    }

    /** Lifetime of new access tokens (the app refreshes an expired one with its refresh token). */
    public synchronized void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** Makes every access token of the user with this number expire now. */
    public synchronized void expireTokens(String mobile) {
        for (Token t : accessTokens.values()) {
            User u = users.get(t.userId);
            if (u != null && mobile.equals(u.mobile)) {
                // Moving the expiry into the past instead of removing the token makes authorize
                // answer 4003, so the app refreshes; the user's refresh tokens still work
                // afterwards.
                t.expires = System.currentTimeMillis() - 1;
            }
        }
    }

    /** Ends the session of the user with this number: access tokens expire, refresh tokens are refused. */
    public synchronized void endSession(String mobile) {
        expireTokens(mobile);
        User u = userByMobile(mobile);
        if (u != null) {
            // Removing through the values view drops the map entries, so token answers 4002 for
            // them and the app has to sign in anew.
            refreshTokens.values().removeIf(id -> id == u.id);
        }
    }

    /** The version code queryLastVersion reports (the app offers an update above 14600), a multiple of 100. */
    public synchronized void setLastVersionCode(int code) {
        // version() divides by 100, so a code such as 14650 is reported as code 146 with version
        // "1.46.50".
        lastVersionCode = code;
    }

    /** Bytes put to OSS under this object key, or null. */
    public synchronized byte[] ossObject(String key) {
        return ossObjects.get(key);
    }

    public synchronized List<String> ossKeys() {
        return new ArrayList<>(ossObjects.keySet());
    }

    /** The print-data reports received (api/printData/asynUploadPrintData). */
    public synchronized List<Map<String, Object>> printReports() {
        return new ArrayList<>(printReports);
    }

    /** "METHOD path" of every request, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** The messages of the user with this number as push/pages lists them, newest first. */
    public synchronized List<Map<String, Object>> messages(String mobile) {
        List<Map<String, Object>> list = new ArrayList<>();
        User u = userByMobile(mobile);
        // Walks from the end because messages are appended as they are made; an unknown number
        // gives an empty list.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (u != null && messages.get(i).userId == u.id) {
                list.add(messages.get(i).toMap());
            }
        }
        return list;
    }

    /** Adds a message to the user with this number (what the operators would send). */
    public synchronized void sendMessage(String mobile, int applicationType, String title, String content) {
        User u = userByMobile(mobile);
        if (u != null) {
            // An unknown number adds nothing and reports nothing.
            addMessage(u, applicationType, title, content, null, 0);
        }
    }

    /** A reply of the service to a feedback; it is also sent to the user as a message. */
    public synchronized boolean replyToFeedback(int feedbackId, String text) {
        // A reply is appended to the feedback's replyList and, if the author still exists, becomes
        // a type 3 message (counted as mail by unread), titled with the feedback's question or a
        // fixed title and carrying the feedback id as applicationId; true means the id was found.
        for (Feedback f : feedbacks) {
            if (f.id == feedbackId) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("replyText", text);
                reply.put("createDate", System.currentTimeMillis());
                f.replies.add(reply);
                User u = users.get(f.userId);
                if (u != null) {
                    addMessage(u, 3, f.question != null ? f.question : "反馈回复", text, null, f.id);
                }
                return true;
            }
        }
        return false;
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Reading the whole body here, before routing, lets every branch parse it as form,
            // multipart, JSON or raw OSS bytes.
            Req req = new Req(ex);
            // The log is shared with requests(), so it is appended under the same lock as the
            // data.
            synchronized (this) {
                requestLog.add(req.method + " " + req.path);
            }
            // Order matters: the /api/ and /gateway-jqzy/ prefixes win, then GET under /files/;
            // after that any PUT, whatever its path, is taken as an OSS object upload, and only a
            // POST to the bare root gets the resource-update answer.
            if (req.path.startsWith("/api/")) {
                api(req);
            } else if (req.path.startsWith("/gateway-jqzy/")) {
                jingyou(req);
            } else if (req.path.startsWith("/files/") && "GET".equals(req.method)) {
                file(req);
            } else if ("PUT".equals(req.method)) {
                ossPut(req);
            } else if ("POST".equals(req.method) && "/".equals(req.path)) {
                // requestUpdateResources: no resource updates are held.
                req.json(fail(NOT_FOUND, "没有可更新的资源"));
            } else {
                // Unmatched paths get a plain HTTP 404 rather than the JSON envelope.
                req.send(404, "text/plain", ("no such path " + req.path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            byte[] body = GSON.toJson(fail(500, "server error: " + e)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
        } finally {
            // Closing in finally ends every exchange, answered or not.
            ex.close();
        }
    }

    /**
     * Two passes over the path: the first switch serves the calls that need no sign-in and
     * returns; everything else falls through to authorize, so an unknown path without a valid
     * token gets 4004 rather than the 404 envelope of the second switch's default.
     */
    private synchronized void api(Req req) throws IOException {
        String p = req.path.substring("/api/".length());
        switch (p) {
            // -- public --
            case "sms/code": smsCode(req); return;
            case "oauth/token": token(req); return;
            case "advertise/advInfo": banners(req); return;
            case "appMenu/getMenuAll": menu(req); return;
            case "appversion/queryLastVersion": version(req); return;
            case "publicApi/getWebSiteGroupList": webGroups(req); return;
            case "question/list": commonQuestions(req); return;
            case "parseManage/getPasterTypeAll": req.json(ok(pasterTypes)); return;
            case "parseManage/getPasterPageByType": pasters(req); return;
            // Stored as sent; no token is asked for.
            case "device/add": devices.add(req.jsonObjectMap()); req.json(ok(null)); return;
            default:
        }
        // authorize has already written the 4004 or 4003 answer when it returns null.
        User user = authorize(req);
        if (user == null) {
            return;
        }
        switch (p) {
            // -- user --
            case "users/userInfo": req.json(ok(userInfo(user))); return;
            // Only status 2, which newUser gives every new account, moves to 1; other statuses
            // stay.
            case "users/updateUserStatus": if (user.status == 2) user.status = 1; req.json(ok(null)); return;
            case "users/updateUser": updateUser(req, user); return;
            case "users/uploadAvatar": uploadAvatar(req, user); return;
            case "users/logout": logout(req, user); return;
            // The account and its data are deleted for good; see revoke.
            case "users/users/revoke": revoke(user); req.json(ok(null)); return;
            case "users/bindMobile": bindMobile(req, user, false); return;
            case "users/changeMobile": bindMobile(req, user, true); return;
            case "users/verifyMobile": verifyMobile(req, user); return;
            case "users/bindWeChat": bindWechat(req, user); return;
            case "users/bindUserInfo": confirmMerge(req, user); return;
            // Dropping the stored merge proposal makes a later users/bindUserInfo answer 400.
            case "users/unBindUserInfo": user.pendingMerge = null; req.json(ok(null)); return;
            // -- feedback --
            case "question/recuperation": addFeedback(req, user); return;
            case "question/history-list": feedbackList(req, user); return;
            case "question/history-view": feedbackView(req, user); return;
            case "question/delAllRecuper": feedbacks.removeIf(f -> f.userId == user.id); req.json(ok(null)); return;
            case "question/delRecuperById": deleteFeedbacks(req, user); return;
            // -- messages --
            case "push/pages": messages(req, user); return;
            case "push/unread": unread(req, user); return;
            case "push/delete": deleteMessages(req, user); return;
            case "push/readOne": readMessage(req, user); return;
            // Marks every one of the user's messages read, whatever its type.
            case "push/readAll": for (Message m : messages) if (m.userId == user.id) m.read = true; req.json(ok(null)); return;
            // -- web sites --
            case "website/addWebSite": addWebSite(req, user); return;
            // -- error books --
            case "errorbooks/findAllErrorBooks": req.json(ok(errorBookList(user))); return;
            case "errorbooks/queryBookImages": req.json(ok(mapOf("list", bookImages))); return;
            case "errorbooks/updateErrorBooks": updateErrorBook(req, user); return;
            case "errorbooks/delErrorBooks": deleteErrorBook(req, user); return;
            case "errorbooks/findAllLabel": req.json(ok(labelList(user))); return;
            case "errorbooks/updateLabel": updateLabel(req, user); return;
            case "errorbooks/labelBindErrors": labelInUse(req, user); return;
            case "errorbooks/deleteLabel": deleteLabel(req, user); return;
            case "errorbooks/queryErrors": queryErrors(req, user); return;
            case "errorbooks/queryError": queryError(req, user); return;
            case "errorbooks/addOrUpdateError": addOrUpdateError(req, user); return;
            case "errorbooks/delError": deleteErrors(req, user); return;
            case "errorbooks/selectAllDelErrors": deleteAllErrors(req, user); return;
            case "errorbooks/selectAllMoveErrors": moveAllErrors(req, user); return;
            case "errorbooks/moveError": moveErrors(req, user); return;
            // -- English words --
            case "enWord/getModuleAll": req.json(ok(moduleList(user, false))); return;
            case "enWord/getCollectModule": req.json(ok(moduleList(user, true))); return;
            case "enWord/getEnWordByModulePage": wordPage(req, user, 0); return;
            case "enWord/getCollectEnWordByModulePage": wordPage(req, user, 1); return;
            case "enWord/getReadEnWordByModulePage": wordPage(req, user, 2); return;
            case "enWord/getNoReadEnWordByModulePage": wordPage(req, user, 3); return;
            case "enWord/setNoReadModule": resetRead(req, user); return;
            case "enWord/collectWord": collectWord(req, user); return;
            case "enWord/readRecord": readWords(req, user); return;
            // -- formulas and answers --
            case "subject/getSubjectAll": req.json(ok(gradeList(req.query("type"), user, false))); return;
            case "subject/getSubjectFollow": req.json(ok(gradeList(req.query("type"), user, true))); return;
            case "subject/getTypeBySub": req.json(ok(typeList(req.query("id"), user, false))); return;
            case "subject/getTypeBySubFollow": req.json(ok(typeList(req.query("id"), user, true))); return;
            case "subject/getSubContentPage": contentPage(req, user, false); return;
            case "subject/getSubContentPageFollow": contentPage(req, user, true); return;
            case "subject/follow": follow(req, user); return;
            // -- uploads --
            case "oss/getStsData": ossCredential(req, user); return;
            case "printData/asynUploadPrintData": printReport(req, user); return;
            default:
                req.json(fail(NOT_FOUND, "no such api: " + p));
        }
    }

    // ---- sign-in ------------------------------------------------------------------------------

    private void smsCode(Req req) throws IOException {
        String mobile = req.param("mobile");
        // Accepts only 11 digits beginning with 1, such as 13800000000; the number may come from
        // the form, a multipart field or the query.
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            req.json(fail(WRONG_MOBILE, "手机号码格式不正确"));
            return;
        }
        // Each request appends a fresh six-digit code; earlier ones stay valid, see checkSmsCode.
        String code = randomDigits(6);
        smsCodes.computeIfAbsent(mobile, k -> new ArrayList<>()).add(code);
        if (printSms) {
            System.out.println("SMS to " + mobile + ": " + code);
        }
        req.json(ok(null));
    }

    private boolean checkSmsCode(String mobile, String code) {
        List<String> codes = mobile == null ? null : smsCodes.get(mobile);
        // The code must be exactly six digits and one of those issued for that number; a null
        // number or code fails. Codes are not consumed, so one code can sign in more than once.
        return code != null && code.matches("\\d{6}") && codes != null && codes.contains(code);
    }

    private void token(Req req) throws IOException {
        // Every grant type, refresh included, needs exactly this Basic header; anything else gets
        // 401 inside the envelope.
        if (!BASIC_AUTH.equals(req.header("Authorization"))) {
            req.json(fail(401, "客户端认证失败"));
            return;
        }
        String grantType = req.param("grant_type");
        if ("refresh_token".equals(grantType)) {
            // remove makes the refresh token single-use; an unknown token, a reused one or one
            // whose user was deleted all end as 4002.
            Integer userId = refreshTokens.remove(req.param("refresh_token"));
            User u = userId == null ? null : users.get(userId);
            if (u == null) {
                req.json(fail(REFRESH_FAILED, "登录已失效，请重新登录"));
                return;
            }
            // A refresh returns a whole new login answer: a new access token, a new refresh token
            // and current user info; older access tokens are not withdrawn.
            req.json(ok(loginInfo(u)));
            return;
        }
        if (!"password".equals(grantType)) {
            req.json(fail(BAD_REQUEST, "不支持的授权方式"));
            return;
        }
        String authType = req.param("auth_type");
        String password = req.param("password");
        User u;
        // SMS sign-in: username is the number and password the SMS code. An unknown number signs
        // up on the spot.
        if ("sms".equals(authType)) {
            String mobile = req.param("username");
            if (!checkSmsCode(mobile, password)) {
                req.json(fail(WRONG_CODE, "验证码错误"));
                return;
            }
            u = userByMobile(mobile);
            if (u == null) {
                u = newUser();
                u.mobile = mobile;
                // The nickname takes the last four digits: 13912345678 gives the prefix followed
                // by 5678.
                u.nickname = "用户" + mobile.substring(7);
            }
        } else if ("wechat".equals(authType)) {
            // WeChat sign-in: password carries a code from issueWechatCode, which is spent by this
            // lookup; an unknown union id creates an account.
            String unionId = password == null ? null : wechatCodes.remove(password);
            if (unionId == null) {
                req.json(fail(WRONG_WECHAT, "微信授权失败"));
                return;
            }
            u = userByWechat(unionId);
            if (u == null) {
                u = newUser();
                u.wechat = unionId;
                u.nickname = "微信用户";
            }
        } else if ("password".equals(authType)) {
            // Password sign-in only works for accounts with a stored password, in the seed only
            // the demo user; an unknown number, no password and a wrong one all give the same
            // 3003.
            u = userByMobile(req.param("username"));
            if (u == null || u.password == null || !u.password.equals(password)) {
                req.json(fail(WRONG_PASSWORD, "账号或密码错误"));
                return;
            }
        } else {
            req.json(fail(BAD_REQUEST, "不支持的登录方式"));
            return;
        }
        // Each successful sign-in adds a token pair; tokens from earlier sign-ins remain valid
        // alongside it.
        req.json(ok(loginInfo(u)));
    }

    private User newUser() {
        User u = new User();
        // Ids come from the shared counter, so a user id is never also the id of a book, label or
        // message.
        u.id = ++nextId;
        // New accounts start at status 2 until users/updateUserStatus sets 1.
        u.status = 2;
        u.registered = System.currentTimeMillis();
        users.put(u.id, u);
        // Every new account, the seeded demo user included, gets the welcome message, a first
        // error book and its own web group.
        seedUser(u);
        return u;
    }

    private Map<String, Object> loginInfo(User u) {
        Token t = new Token();
        t.userId = u.id;
        // The expiry is fixed when the token is issued, from the lifetime set at that moment.
        t.expires = System.currentTimeMillis() + tokenLifetimeMillis;
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, t);
        refreshTokens.put(refresh, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", access);
        // Seconds, truncated: a lifetime of 1500 ms reports 1.
        m.put("expires_in", (int) (tokenLifetimeMillis / 1000));
        m.put("refresh_token", refresh);
        m.put("scope", "app");
        m.put("token_type", "bearer");
        m.put("user_info", userInfo(u));
        return m;
    }

    /**
     * The user of the call's Bearer token; otherwise answers 4004 (no or unknown token) or 4003
     * (expired token) and returns null.
     */
    private User authorize(Req req) throws IOException {
        String auth = req.header("Authorization");
        // Only the exact prefix "Bearer " counts; the rest, trimmed, is looked up.
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Token t = token == null ? null : accessTokens.get(token);
        User u = t == null ? null : users.get(t.userId);
        // A missing or non-Bearer header, an unknown token and a token whose user has been deleted
        // all end here with 4004.
        if (u == null) {
            req.json(fail(TOKEN_INVALID, "非法token"));
            return null;
        }
        // An expiry equal to the current millisecond still passes; only strictly earlier ones
        // count as expired.
        if (t.expires < System.currentTimeMillis()) {
            req.json(fail(TOKEN_EXPIRED, "token已过期"));
            return null;
        }
        return u;
    }

    /** The user of a Bearer token, if it is valid, without answering. */
    private User userOf(Req req) {
        String auth = req.header("Authorization");
        Token t = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
        // Invalid, expired or missing tokens all give null, which webGroups treats as a visitor
        // rather than an error.
        return t == null || t.expires < System.currentTimeMillis() ? null : users.get(t.userId);
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("address", u.address);
        m.put("allowpush", u.allowpush);
        m.put("avatar", u.avatar);
        m.put("birthdate", u.birthdate);
        m.put("email", u.email);
        m.put("identity", u.identity);
        m.put("mobile", u.mobile);
        m.put("nickname", u.nickname);
        // Formatted in the JVM's default time zone with a fresh SimpleDateFormat on each call.
        m.put("registetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(u.registered)));
        m.put("sex", u.sex);
        m.put("signature", u.signature);
        m.put("status", u.status);
        m.put("jpushalias", "jj" + u.id);
        // The open id is derived from the union id by prefixing "o"; both are null when no WeChat
        // account is bound.
        m.put("wechatopenid", u.wechat == null ? null : "o" + u.wechat);
        m.put("wechatunionid", u.wechat);
        m.put("wechatwebopenid", null);
        return m;
    }

    private void updateUser(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        // A key changes its field only when present and not JSON null, so an absent key keeps the
        // old value; getAsString turns a number into text, while an object there throws and the
        // call ends with 500.
        if (o.has("nickname") && !o.get("nickname").isJsonNull()) u.nickname = o.get("nickname").getAsString();
        if (o.has("address") && !o.get("address").isJsonNull()) u.address = o.get("address").getAsString();
        if (o.has("birthdate") && !o.get("birthdate").isJsonNull()) u.birthdate = o.get("birthdate").getAsString();
        if (o.has("email") && !o.get("email").isJsonNull()) u.email = o.get("email").getAsString();
        if (o.has("identity") && !o.get("identity").isJsonNull()) u.identity = o.get("identity").getAsString();
        if (o.has("signature") && !o.get("signature").isJsonNull()) u.signature = o.get("signature").getAsString();
        if (o.has("avatar") && !o.get("avatar").isJsonNull()) u.avatar = o.get("avatar").getAsString();
        // sex goes through getAsInt, so the text "2" is accepted too; allowpush reads text with
        // Boolean.parseBoolean, so any text other than "true" in any case sets false.
        if (o.has("sex") && !o.get("sex").isJsonNull()) u.sex = o.get("sex").getAsInt();
        if (o.has("allowpush") && !o.get("allowpush").isJsonNull()) u.allowpush = o.get("allowpush").getAsBoolean();
        req.json(ok(null));
    }

    private void uploadAvatar(Req req, User u) throws IOException {
        Part file = req.part("file");
        // Needs a multipart part named file with at least one byte; a plain form field or an empty
        // picture gets 400.
        if (file == null || file.data.length == 0) {
            req.json(fail(BAD_REQUEST, "请选择头像"));
            return;
        }
        // The stored avatar is a full URL under files/avatar/ that file() serves.
        u.avatar = storeFile("avatar", file);
        req.json(ok(u.avatar));
    }

    private void logout(Req req, User u) throws IOException {
        // Either header may carry the token and both are dropped; the user's refresh tokens stay
        // usable.
        String token = req.header("access_token");
        if (token != null) {
            accessTokens.remove(token);
        }
        String auth = req.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            accessTokens.remove(auth.substring(7).trim());
        }
        req.json(ok(null));
    }

    private void revoke(User u) {
        // Removes the account, its access and refresh tokens and its own feedback, messages,
        // errors, books, labels and web groups; the shared seeded labels (userId 0), OSS
        // credentials and objects, uploaded files and print reports stay.
        users.remove(u.id);
        accessTokens.values().removeIf(t -> t.userId == u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
        feedbacks.removeIf(f -> f.userId == u.id);
        messages.removeIf(m -> m.userId == u.id);
        errors.removeIf(e -> e.userId == u.id);
        errorBooks.removeIf(b -> b.userId == u.id);
        labels.removeIf(l -> l.userId == u.id);
        webGroups.removeIf(g -> g.userId == u.id);
    }

    private void bindMobile(Req req, User u, boolean change) throws IOException {
        JsonObject o = req.jsonObject();
        // The body is JSON: username is the number, password the SMS code issued for it.
        String mobile = str(o, "username");
        if (!checkSmsCode(mobile, str(o, "password"))) {
            req.json(fail(WRONG_CODE, "验证码错误"));
            return;
        }
        User other = userByMobile(mobile);
        // The number belongs to another account: a change of number is refused outright, while a
        // bind stores pendingMerge as {"mobile", number, other id} and answers 3018 so the app can
        // confirm with users/bindUserInfo.
        if (other != null && other != u) {
            if (change) {
                req.json(fail(MOBILE_TAKEN, "该手机号已被其他账号使用"));
                return;
            }
            u.pendingMerge = new String[]{"mobile", mobile, String.valueOf(other.id)};
            req.json(fail(MOBILE_TAKEN, "该手机号已绑定其他账号，是否合并"));
            return;
        }
        // No other owner, or the user already has it: the number is simply set.
        u.mobile = mobile;
        if (change) {
            // The app signs the user out after a change of number.
            accessTokens.values().removeIf(t -> t.userId == u.id);
        }
        req.json(ok(null));
    }

    private void verifyMobile(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        String mobile = str(o, "username");
        // Proves ownership of the number already on the account: any other number, even with a
        // valid code for it, gets 3001.
        if (mobile == null || !mobile.equals(u.mobile) || !checkSmsCode(mobile, str(o, "password"))) {
            req.json(fail(WRONG_CODE, "验证码错误"));
            return;
        }
        req.json(ok(null));
    }

    private void bindWechat(Req req, User u) throws IOException {
        String code = str(req.jsonObject(), "password");
        // The code is removed before the ownership check, so it is spent even when the answer is
        // 3022; a later merge needs no new code because pendingMerge holds the union id.
        String unionId = code == null ? null : wechatCodes.remove(code);
        if (unionId == null) {
            req.json(fail(WRONG_WECHAT, "微信授权失败"));
            return;
        }
        User other = userByWechat(unionId);
        if (other != null && other != u) {
            u.pendingMerge = new String[]{"wechat", unionId, String.valueOf(other.id)};
            req.json(fail(WECHAT_TAKEN, "该微信已绑定其他账号，是否合并"));
            return;
        }
        u.wechat = unionId;
        req.json(ok(null));
    }

    /** Takes the number or WeChat account over from the other account, whose data moves along. */
    private void confirmMerge(Req req, User u) throws IOException {
        if (u.pendingMerge == null) {
            req.json(fail(BAD_REQUEST, "没有待合并的账号"));
            return;
        }
        String[] m = u.pendingMerge;
        // Cleared first, so a proposal can be confirmed once; a second call gets 400.
        u.pendingMerge = null;
        // The other account may have been revoked since the proposal; then only the number or
        // union id moves over.
        User other = users.get(Integer.parseInt(m[2]));
        if ("mobile".equals(m[0])) {
            u.mobile = m[1];
        } else {
            u.wechat = m[1];
        }
        if (other != null) {
            // Feedback, messages, errors, books and labels change owner; the other account's web
            // groups are deleted instead of moved, and its word and follow sets go with its user
            // object.
            for (Feedback f : feedbacks) if (f.userId == other.id) f.userId = u.id;
            for (Message x : messages) if (x.userId == other.id) x.userId = u.id;
            for (ErrorItem e : errors) if (e.userId == other.id) e.userId = u.id;
            for (ErrorBook b : errorBooks) if (b.userId == other.id) b.userId = u.id;
            for (Label l : labels) if (l.userId == other.id) l.userId = u.id;
            webGroups.removeIf(g -> g.userId == other.id);
            // Once the other account is gone, its refresh tokens still sit in the map, but token
            // answers them with 4002 since users.get finds no one, and userByMobile no longer
            // finds its number.
            users.remove(other.id);
            accessTokens.values().removeIf(t -> t.userId == other.id);
        }
        req.json(ok(null));
    }

    // ---- home ---------------------------------------------------------------------------------

    private void banners(Req req) throws IOException {
        JsonObject o = req.jsonObject();
        // The location is read from the key "localtion", default 1; the seed has banners for
        // locations 1, 2 and 3.
        int location = integer(o, "localtion", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            if (((Integer) b.get("localtion")) == location) {
                list.add(b);
            }
        }
        // Paged with default size 10 under "content".
        req.json(ok(page(list, o, 10, "content")));
    }

    private void menu(Req req) throws IOException {
        String theme = req.query("theme");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : menu) {
            Map<String, Object> e = new LinkedHashMap<>(m);
            // Theme 2 is the dark home screen: its icons are another picture.
            String suffix = "2".equals(theme) ? "-dark.png" : ".png";
            // Icons point at files/menu/<key>.png and <key>-on.png (with -dark for theme 2);
            // file() draws any such .png on demand.
            e.put("icon", url + "files/menu/" + m.get("key") + suffix);
            e.put("icon2", url + "files/menu/" + m.get("key") + "-on" + suffix);
            // The key only builds the links, so it is removed from the copy in the answer; the
            // seeded entries keep it.
            e.remove("key");
            list.add(e);
        }
        req.json(ok(mapOf("content", list)));
    }

    private void version(Req req) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        // The app reads code x 100 (UpdateBean.getCode).
        m.put("code", lastVersionCode / 100);
        // Splits the code into three parts: 14600 gives "1.46.0".
        m.put("version", (lastVersionCode / 10000) + "." + (lastVersionCode / 100 % 100) + "." + (lastVersionCode % 100));
        m.put("description", "当前为最新版本");
        m.put("forceupdate", 0);
        m.put("url", url + "files/app/jj_print.apk");
        m.put("createtime", System.currentTimeMillis());
        req.json(ok(m));
    }

    private void webGroups(Req req) throws IOException {
        User u = userOf(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (WebGroup g : webGroups) {
            // Visitors (no valid token) see the groups with userId 0, of which the seed makes one;
            // a signed-in user sees only their own, not the visitors' group.
            if (g.userId == (u == null ? 0 : u.id)) {
                list.add(g.toMap());
            }
        }
        req.json(ok(list));
    }

    private void addWebSite(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        String link = str(o, "linkUrl");
        if (link == null || link.isEmpty()) {
            req.json(fail(BAD_REQUEST, "网址不能为空"));
            return;
        }
        // groupId 0 or missing picks the user's first group, which seedUser gives every account; a
        // non-zero id must name a group of this user, or the answer is 404.
        int groupId = integer(o, "groupId", 0);
        WebGroup group = null;
        for (WebGroup g : webGroups) {
            if (g.userId == u.id && (g.id == groupId || groupId == 0)) {
                group = g;
                break;
            }
        }
        if (group == null) {
            req.json(fail(NOT_FOUND, "分组不存在"));
            return;
        }
        Map<String, Object> site = new LinkedHashMap<>();
        site.put("groupId", group.id);
        site.put("id", ++nextId);
        site.put("linkName", str(o, "linkName"));
        site.put("linkUrl", link);
        site.put("userId", u.id);
        group.sites.add(site);
        req.json(ok(null));
    }

    // ---- feedback -----------------------------------------------------------------------------

    private void commonQuestions(Req req) throws IOException {
        JsonObject o = req.jsonObject();
        String key = str(o, "keyWord");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : commonQuestions) {
            // Substring match on the question text; a missing or empty keyWord lists all.
            if (key == null || key.isEmpty() || ((String) q.get("question")).contains(key)) {
                list.add(q);
            }
        }
        req.json(ok(page(list, o, 15, "list")));
    }

    private void addFeedback(Req req, User u) throws IOException {
        Part question = req.part("question");
        Part content = req.part("content");
        List<String> images = new ArrayList<>();
        // Every multipart part named images that has a filename is stored, empty ones included, in
        // the order sent.
        for (Part p : req.parts) {
            if ("images".equals(p.name) && p.filename != null) {
                images.add(storeFile("feedback", p));
            }
        }
        // Text or at least one picture is required; a question alone is not enough.
        if ((content == null || content.text().isEmpty()) && images.isEmpty()) {
            req.json(fail(BAD_REQUEST, "请填写反馈内容"));
            return;
        }
        Feedback f = new Feedback();
        f.id = ++nextId;
        f.userId = u.id;
        f.question = question == null ? null : question.text();
        f.content = content == null ? "" : content.text();
        // Pictures are kept as one ';'-joined string of URLs, empty when none; feedbackList splits
        // it again.
        f.images = String.join(";", images);
        f.created = System.currentTimeMillis();
        feedbacks.add(f);
        req.json(ok(null));
    }

    private void feedbackList(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        List<Map<String, Object>> list = new ArrayList<>();
        // Newest first, since feedback is appended in creation order.
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = feedbacks.get(i);
            if (f.userId == u.id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("content", f.content);
                // The list shows the first picture.
                m.put("images", f.images.isEmpty() ? null : f.images.split(";")[0]);
                // The list formats the time to the minute, while history-view returns raw
                // milliseconds.
                m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(f.created)));
                list.add(m);
            }
        }
        req.json(ok(page(list, o, 15, "list")));
    }

    private void feedbackView(Req req, User u) throws IOException {
        int id = integer(req.jsonObject(), "id", 0);
        for (Feedback f : feedbacks) {
            // Only the caller's own feedback is found; another user's id answers 404 like an
            // unknown one.
            if (f.id == id && f.userId == u.id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("jjUserId", f.userId);
                m.put("images", f.images);
                m.put("content", f.content);
                m.put("createTime", f.created);
                m.put("question", f.question);
                m.put("replyList", f.replies);
                req.json(ok(m));
                return;
            }
        }
        req.json(fail(NOT_FOUND, "反馈不存在"));
    }

    private void deleteFeedbacks(Req req, User u) throws IOException {
        Set<Integer> ids = new HashSet<>();
        // The body is a JSON array of plain ids such as [1012, 1015], unlike push/delete and
        // errorbooks/delError, which send objects; an element that is not a number fails the call
        // with 500, and ids of other users' feedback are ignored.
        for (JsonElement e : req.jsonArray()) {
            ids.add(e.getAsInt());
        }
        feedbacks.removeIf(f -> f.userId == u.id && ids.contains(f.id));
        req.json(ok(null));
    }

    // ---- messages -----------------------------------------------------------------------------

    private void addMessage(User u, int type, String title, String content, String link, int applicationId) {
        Message m = new Message();
        // id and messageId are two consecutive counter values; readMessage accepts either.
        m.id = ++nextId;
        m.messageId = ++nextId;
        m.userId = u.id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.link = link;
        m.applicationId = applicationId;
        m.created = System.currentTimeMillis();
        messages.add(m);
    }

    private void messages(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        // applicationType 0 or absent lists all types; messages come newest first, 15 per page
        // under "content".
        int type = integer(o, "applicationType", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.userId == u.id && (type == 0 || m.type == type)) {
                list.add(m.toMap());
            }
        }
        req.json(ok(page(list, o, 15, "content")));
    }

    private void unread(Req req, User u) throws IOException {
        int operate = 0, sys = 0, mail = 0;
        for (Message m : messages) {
            if (m.userId == u.id && !m.read) {
                // Type 1 counts as operate, 2 as sys, and any other type, such as the feedback
                // replies of type 3, as mail.
                if (m.type == 1) operate++;
                else if (m.type == 2) sys++;
                else mail++;
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("mailCount", mail);
        r.put("operateCount", operate);
        r.put("sysCount", sys);
        req.json(ok(r));
    }

    private void deleteMessages(Req req, User u) throws IOException {
        // ids is an array of objects, e.g. {"ids": [{"id": 1002}]}; idsOf takes their id fields.
        Set<Integer> ids = idsOf(req.jsonObject().get("ids"));
        messages.removeIf(m -> m.userId == u.id && ids.contains(m.id));
        req.json(ok(null));
    }

    private void readMessage(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        int id = integer(o, "id", 0);
        int messageId = integer(o, "messageid", 0);
        for (Message m : messages) {
            // Ids start above 1000, so a missing id or messageid (read as 0) matches nothing and
            // either one alone is enough.
            if (m.userId == u.id && (m.id == id || m.messageId == messageId)) {
                m.read = true;
            }
        }
        req.json(ok(null));
    }

    // ---- error books --------------------------------------------------------------------------

    private Map<String, Object> errorBookList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ErrorBook b : errorBooks) {
            if (b.userId == u.id) {
                int count = 0;
                // sum counts the errors filed under the book.
                for (ErrorItem e : errors) if (e.bookId == b.id) count++;
                // A book whose picture id is unknown, 0 included, shows the first seeded picture.
                Map<String, Object> image = bookImage(b.imageId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("name", b.name);
                m.put("image", image == null ? null : image.get("image"));
                m.put("front_images", image == null ? null : image.get("frontImages"));
                m.put("sum", count);
                m.put("create_time", b.created);
                m.put("jj_user_id", u.id);
                list.add(m);
            }
        }
        return mapOf("list", list);
    }

    private Map<String, Object> bookImage(long id) {
        for (Map<String, Object> i : bookImages) {
            // Seeded ids are stored as Long, hence the Number cast; with no pictures at all the
            // result is null.
            if (((Number) i.get("id")).longValue() == id) return i;
        }
        return bookImages.isEmpty() ? null : bookImages.get(0);
    }

    private void updateErrorBook(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        String name = str(o, "name");
        if (name == null || name.trim().isEmpty()) {
            req.json(fail(BAD_REQUEST, "错题本名称不能为空"));
            return;
        }
        // An id of 0, an unknown id or another user's book creates a new book instead of answering
        // 404; the answer returns the id to use from then on.
        int id = integer(o, "id", 0);
        ErrorBook book = null;
        for (ErrorBook b : errorBooks) {
            if (b.userId == u.id && b.id == id) book = b;
        }
        if (book == null) {
            book = new ErrorBook();
            book.id = ++nextId;
            book.userId = u.id;
            book.created = System.currentTimeMillis();
            errorBooks.add(book);
        }
        book.name = name;
        // booksImagesId is replaced on every save: leaving it out sets 0, which bookImage shows as
        // the first picture.
        book.imageId = o.has("booksImagesId") ? o.get("booksImagesId").getAsLong() : 0;
        req.json(ok(mapOf("id", book.id, "name", book.name)));
    }

    private void deleteErrorBook(Req req, User u) throws IOException {
        int id = integer(req.jsonObject(), "id", 0);
        boolean removed = errorBooks.removeIf(b -> b.userId == u.id && b.id == id);
        // The book's errors are deleted with it.
        errors.removeIf(e -> e.userId == u.id && e.bookId == id);
        req.json(removed ? ok(null) : fail(NOT_FOUND, "错题本不存在"));
    }

    private Map<String, Object> labelList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (LabelType t : labelTypes) {
            List<Map<String, Object>> ls = new ArrayList<>();
            for (Label l : labels) {
                // Each type lists the shared seeded labels (userId 0) and the caller's own; every
                // type is listed in seed order, even with no labels.
                if (l.typeId == t.id && (l.userId == 0 || l.userId == u.id)) {
                    ls.add(mapOf("labelId", l.id, "labelDesc", l.name));
                }
            }
            list.add(mapOf("typeId", t.id, "typeDesc", t.name, "labels", ls));
        }
        return mapOf("list", list);
    }

    private Label label(int id, User u) {
        for (Label l : labels) {
            // Finds labels the user may see, shared or own; updateLabel adds the ownership check
            // for renaming.
            if (l.id == id && (l.userId == 0 || l.userId == u.id)) return l;
        }
        return null;
    }

    private void updateLabel(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        // The body holds one of insert, update or delete; when several are present, that order
        // decides which one runs.
        JsonObject insert = obj(o, "insert");
        JsonObject update = obj(o, "update");
        JsonObject delete = obj(o, "delete");
        if (insert != null) {
            String name = str(insert, "labelName");
            int typeId = integer(insert, "typeId", 0);
            // An unknown typeId is refused with the same message as an empty name.
            if (name == null || name.trim().isEmpty() || typeOf(typeId) == null) {
                req.json(fail(BAD_REQUEST, "标签名称不能为空"));
                return;
            }
            for (Label l : labels) {
                // Names must be unique within a type among the labels the user sees, so a user
                // cannot repeat a shared label's name.
                if (l.typeId == typeId && l.name.equals(name) && (l.userId == 0 || l.userId == u.id)) {
                    req.json(fail(BAD_REQUEST, "标签已存在"));
                    return;
                }
            }
            Label l = new Label();
            l.id = ++nextId;
            l.typeId = typeId;
            l.name = name;
            l.userId = u.id;
            labels.add(l);
            req.json(ok(mapOf("id", l.id, "name", l.name)));
        } else if (update != null) {
            Label l = label(integer(update, "id", 0), u);
            // Shared labels are visible but belong to no user, so renaming one answers 404.
            if (l == null || l.userId != u.id) {
                req.json(fail(NOT_FOUND, "标签不存在"));
                return;
            }
            l.name = str(update, "labelName");
            req.json(ok(mapOf("id", l.id, "name", l.name)));
        } else if (delete != null) {
            // deleteLabel reads the same body again, so this branch behaves exactly like
            // errorbooks/deleteLabel.
            deleteLabel(req, u);
        } else {
            req.json(fail(BAD_REQUEST, "参数错误"));
        }
    }

    private void labelInUse(Req req, User u) throws IOException {
        JsonObject d = obj(req.jsonObject(), "delete");
        int id = d == null ? 0 : integer(d, "id", 0);
        for (ErrorItem e : errors) {
            // Any of the user's errors that carries the label as source, difficulty, level, type
            // or reason makes the answer 7003.
            if (e.userId == u.id && e.labelIds().contains(id)) {
                req.json(fail(LABEL_IN_USE, "该标签下有错题，删除后错题将失去该标签"));
                return;
            }
        }
        req.json(ok(null));
    }

    private void deleteLabel(Req req, User u) throws IOException {
        JsonObject d = obj(req.jsonObject(), "delete");
        int id = d == null ? 0 : integer(d, "id", 0);
        // Only the user's own labels can go; a shared label's id answers 404 and errors keep it.
        boolean removed = labels.removeIf(l -> l.id == id && l.userId == u.id);
        if (removed) {
            for (ErrorItem e : errors) {
                if (e.userId != u.id) continue;
                // The user's errors drop every reference to the removed label; subject is left
                // alone because it holds a book id.
                if (e.source == id) e.source = 0;
                if (e.difficult == id) e.difficult = 0;
                if (e.level == id) e.level = 0;
                if (e.type == id) e.type = 0;
                // Integer.valueOf makes List.remove delete the value; with a plain int it would
                // remove by index.
                e.reasons.remove(Integer.valueOf(id));
            }
        }
        req.json(removed ? ok(null) : fail(NOT_FOUND, "标签不存在"));
    }

    private boolean matches(ErrorItem e, JsonObject o) {
        // The filter shared by queryErrors, deleteAllErrors and moveAllErrors: the five
        // single-valued fields must each pass in(), then reason and the time window are checked.
        if (!in(o, "subject", e.subject) || !in(o, "source", e.source) || !in(o, "difficult", e.difficult)
                || !in(o, "level", e.level) || !in(o, "type", e.type)) {
            return false;
        }
        JsonElement reason = o.get("reason");
        if (reason != null && reason.isJsonArray() && reason.getAsJsonArray().size() > 0) {
            boolean any = false;
            // An error passes when it shares at least one id with the reason array; |= does not
            // stop early, so all ids are checked.
            for (JsonElement r : reason.getAsJsonArray()) any |= e.reasons.contains(r.getAsInt());
            if (!any) return false;
        }
        long start = time(str(o, "startTime"));
        long end = time(str(o, "endTime"));
        // Bounds are inclusive, and a bound that is missing or unparsable (time gives 0) does not
        // filter. A date-only endTime in "yyyy-MM-dd" form means 00:00 of that day, so errors
        // created later that day are left out.
        return (start <= 0 || e.created >= start) && (end <= 0 || e.created <= end);
    }

    private static boolean in(JsonObject o, String key, int value) {
        JsonElement a = o.get(key);
        // For example {"source": [1005, 1006]} keeps source 1005 or 1006; an absent key, a
        // non-array or [] accepts any value.
        if (a == null || !a.isJsonArray() || a.getAsJsonArray().size() == 0) return true;
        for (JsonElement v : a.getAsJsonArray()) if (v.getAsInt() == value) return true;
        return false;
    }

    private void queryErrors(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        int bookId = integer(o, "jjUserErrorbooksId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = errors.size() - 1; i >= 0; i--) {
            ErrorItem e = errors.get(i);
            // jjUserErrorbooksId 0 or absent searches all of the user's books; results come newest
            // first, 15 per page under "content".
            if (e.userId == u.id && (bookId == 0 || e.bookId == bookId) && matches(e, o)) {
                list.add(errorMap(e));
            }
        }
        req.json(ok(page(list, o, 15, "content")));
    }

    private void queryError(Req req, User u) throws IOException {
        int id = integer(req.jsonObject(), "id", 0);
        for (ErrorItem e : errors) {
            if (e.id == id && e.userId == u.id) {
                req.json(ok(errorMap(e)));
                return;
            }
        }
        req.json(fail(NOT_FOUND, "错题不存在"));
    }

    private String labelName(int id) {
        // Labels are searched before error books; since all ids come from one counter a number
        // belongs to at most one of them, which lets subject, holding a book id, resolve to the
        // book's name.
        for (Label l : labels) if (l.id == id) return l.name;
        for (ErrorBook b : errorBooks) if (b.id == id) return b.name;
        return null;
    }

    private Map<String, Object> errorMap(ErrorItem e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("jj_user_errorbooks_id", e.bookId);
        m.put("jj_user_id", e.userId);
        ErrorBook book = null;
        for (ErrorBook b : errorBooks) if (b.id == e.bookId) book = b;
        m.put("errorbook", book == null ? null : book.name);
        m.put("iamges", e.images);
        // Each label field is turned into its name, null for 0 or a deleted label.
        m.put("subject", labelName(e.subject));
        m.put("source", labelName(e.source));
        m.put("difficult", labelName(e.difficult));
        m.put("level", labelName(e.level));
        m.put("type", labelName(e.type));
        List<String> reasons = new ArrayList<>();
        for (int r : e.reasons) {
            String n = labelName(r);
            if (n != null) reasons.add(n);
        }
        // Reasons become a comma-joined list of names; deleted labels are left out and no reasons
        // give "".
        m.put("reason", String.join(",", reasons));
        // Text fields never set come out as null, since GSON serializes nulls.
        for (String k : new String[]{"title", "answer", "analysis", "comment", "origin_exam", "origin_paper", "teacher", "mold", "point",
                "point_analysis", "special", "option"}) {
            m.put(k, e.text.get(k));
        }
        m.put("create_time", e.created);
        m.put("errorBackage", e.errorBackage);
        // topicId is given under two keys, both from the same stored value.
        m.put("topicId", e.text.get("topicId"));
        m.put("topic_id", e.text.get("topicId"));
        m.put("origin", e.origin);
        return m;
    }

    /** The fields of addOrUpdateError: multipart parts (Retrofit and OkGo) or form fields. */
    private void addOrUpdateError(Req req, User u) throws IOException {
        // "Id" 0 or absent adds a new error; any other value must name one of the user's errors.
        int id = req.intParam("Id", 0);
        int bookId = req.intParam("jjUserErrorbooksId", 0);
        // When jjUserErrorbooksId is missing or 0, the subject field is taken as the book id.
        if (bookId == 0) bookId = req.intParam("subject", 0);
        ErrorBook book = null;
        for (ErrorBook b : errorBooks) if (b.userId == u.id && b.id == bookId) book = b;
        // The book must be one of the user's; otherwise 400 and nothing is stored.
        if (book == null) {
            req.json(fail(BAD_REQUEST, "请选择错题本"));
            return;
        }
        ErrorItem e = null;
        for (ErrorItem x : errors) if (x.id == id && x.userId == u.id) e = x;
        if (e == null) {
            // A non-zero id that is unknown or another user's answers 404 instead of creating an
            // error.
            if (id != 0) {
                req.json(fail(NOT_FOUND, "错题不存在"));
                return;
            }
            e = new ErrorItem();
            e.id = ++nextId;
            e.userId = u.id;
            e.created = System.currentTimeMillis();
            errors.add(e);
        }
        e.bookId = bookId;
        // subject always follows the book, here and in both move calls.
        e.subject = bookId;
        // intParam defaults to the current value, so a field that is absent or not a number keeps
        // what it had: 0 for a new error, except errorBackage, which starts at 1.
        e.source = req.intParam("source", e.source);
        e.difficult = req.intParam("difficult", e.difficult);
        e.level = req.intParam("level", e.level);
        e.type = req.intParam("type", e.type);
        e.errorBackage = req.intParam("errorBackage", e.errorBackage);
        e.origin = req.intParam("origin", e.origin);
        String topicId = req.param("topicId");
        if (topicId != null) e.text.put("topicId", topicId);
        String reason = req.param("reason");
        if (reason != null) {
            e.reasons.clear();
            // Accepts "[1005,1006]", "1005, 1006" or "1005"; brackets are dropped and blank
            // entries skipped, so "[]" clears the reasons.
            for (String r : reason.replace("[", "").replace("]", "").split(",")) {
                if (!r.trim().isEmpty()) e.reasons.add(Integer.parseInt(r.trim()));
            }
        }
        String[][] names = {{"title", "title"}, {"answer", "answer"}, {"analysis", "analysis"}, {"comment", "comment"},
                {"originExam", "origin_exam"}, {"originPaper", "origin_paper"}, {"teacher", "teacher"}, {"mold", "mold"},
                {"point", "point"}, {"pointAnalysis", "point_analysis"}, {"special", "special"}, {"option", "option"}};
        // Request names on the left, stored keys (those errorMap writes out) on the right; an
        // absent field keeps its old text.
        for (String[] n : names) {
            String v = req.param(n[0]);
            if (v != null) e.text.put(n[1], v);
        }
        List<String> images = new ArrayList<>();
        for (Part p : req.parts) {
            // Only file parts with bytes count; if any arrive they replace all earlier pictures,
            // and if none do the old ones stay.
            if ("images".equals(p.name) && p.filename != null && p.data.length > 0) {
                images.add(storeFile("errors", p));
            }
        }
        if (!images.isEmpty()) e.images = String.join(";", images);
        req.json(ok(null));
    }

    private void deleteErrors(Req req, User u) throws IOException {
        // The body is an array of objects with id fields, e.g. [{"id": 1050}]; ids the user does
        // not own are ignored.
        Set<Integer> ids = idsOf(req.jsonArray());
        errors.removeIf(e -> e.userId == u.id && ids.contains(e.id));
        req.json(ok(null));
    }

    private void deleteAllErrors(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        int bookId = integer(o, "jjUserErrorbooksId", 0);
        // The book id is not optional here: every error has a real book id, so 0 or absent deletes
        // nothing.
        errors.removeIf(e -> e.userId == u.id && e.bookId == bookId && matches(e, o));
        req.json(ok(null));
    }

    private ErrorBook book(User u, int id) {
        for (ErrorBook b : errorBooks) if (b.userId == u.id && b.id == id) return b;
        return null;
    }

    private void moveAllErrors(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        // jjUserErrorbooksId names the source and descJjUserErrorbooksId the target; only the
        // target is checked to be the user's book.
        int from = integer(o, "jjUserErrorbooksId", 0);
        ErrorBook to = book(u, integer(o, "descJjUserErrorbooksId", 0));
        if (to == null) {
            req.json(fail(NOT_FOUND, "错题本不存在"));
            return;
        }
        for (ErrorItem e : errors) {
            if (e.userId == u.id && e.bookId == from && matches(e, o)) {
                e.bookId = to.id;
                e.subject = to.id;
            }
        }
        req.json(ok(null));
    }

    private void moveErrors(Req req, User u) throws IOException {
        JsonObject o = req.jsonObject();
        // Here jjUserErrorbooksId is the target book, unlike in selectAllMoveErrors, where it is
        // the source.
        ErrorBook to = book(u, integer(o, "jjUserErrorbooksId", 0));
        if (to == null) {
            req.json(fail(NOT_FOUND, "错题本不存在"));
            return;
        }
        // jjUserErrors is an array of objects with id fields; ids of other users' errors are
        // skipped.
        Set<Integer> ids = idsOf(o.get("jjUserErrors"));
        for (ErrorItem e : errors) {
            if (e.userId == u.id && ids.contains(e.id)) {
                e.bookId = to.id;
                e.subject = to.id;
            }
        }
        req.json(ok(null));
    }

    // ---- English words ------------------------------------------------------------------------

    private List<Map<String, Object>> moduleList(User u, boolean collectedOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Module m : modules) {
            boolean collected = false;
            // A module counts as collected when any one of its words is in the user's collected
            // set; the collected list keeps only such modules.
            for (Word w : words) if (w.moduleId == m.id && u.collectedWords.contains(w.id)) collected = true;
            if (collectedOnly && !collected) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("moduleId", m.id);
            x.put("name", m.name);
            x.put("coverImg", url + "files/english/" + m.id + ".png");
            x.put("backgroundColor", m.color);
            list.add(x);
        }
        return list;
    }

    private void wordPage(Req req, User u, int which) throws IOException {
        JsonObject o = req.jsonObject();
        int moduleId = integer(o, "moduleId", 0);
        String key = str(o, "keyWord");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Word w : words) {
            if (w.moduleId != moduleId) continue;
            // Case-sensitive substring match on the word.
            if (key != null && !key.isEmpty() && !w.word.contains(key)) continue;
            boolean collected = u.collectedWords.contains(w.id);
            boolean read = u.readWords.contains(w.id);
            // which picks the list: 0 all, 1 collected, 2 read, 3 not yet read; && binds tighter
            // than ||, so each pair reads as one condition.
            if (which == 1 && !collected || which == 2 && !read || which == 3 && read) continue;
            list.add(w.toMap(collected, read));
        }
        // 30 per page by default.
        req.json(ok(page(list, o, 30, "content")));
    }

    private void resetRead(Req req, User u) throws IOException {
        // moduleId comes from the form, a multipart field or the query, not a JSON body as in the
        // word lists.
        int moduleId = req.intParam("moduleId", 0);
        for (Word w : words) if (w.moduleId == moduleId) u.readWords.remove(w.id);
        req.json(ok(null));
    }

    private void collectWord(Req req, User u) throws IOException {
        // The word may be in any module; an unknown id answers 404.
        int wordId = req.intParam("wordId", 0);
        Word word = null;
        for (Word w : words) if (w.id == wordId) word = w;
        if (word == null) {
            req.json(fail(NOT_FOUND, "单词不存在"));
            return;
        }
        // Collecting a collected word takes it out again.
        if (!u.collectedWords.remove(wordId)) u.collectedWords.add(wordId);
        req.json(ok(null));
    }

    private void readWords(Req req, User u) throws IOException {
        String ids = str(req.jsonObject(), "wordIds");
        if (ids != null) {
            // wordIds is one string of ids separated by ';' or ',', such as "1020;1021"; each is
            // added as given, known or not.
            for (String id : ids.split("[;,]")) {
                if (!id.trim().isEmpty()) u.readWords.add(Integer.parseInt(id.trim()));
            }
        }
        req.json(ok(null));
    }

    // ---- formulas and answers -----------------------------------------------------------------

    private List<Map<String, Object>> gradeList(String type, User u, boolean followedOnly) {
        // No type means 1; the seed builds grades of kind 1 (formulas) and kind 2 (answer
        // techniques).
        int t = type == null || type.isEmpty() ? 1 : Integer.parseInt(type);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Grade g : grades) {
            if (g.type != t) continue;
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Object[] s : g.subjects) {
                int subId = (Integer) s[0];
                // When only followed ones are asked for, a subject stays if any of its contents is
                // followed, and a grade stays if any of its subjects does.
                if (followedOnly && !hasFollowed(u, subId, 0)) continue;
                subs.add(mapOf("id", subId, "name", s[1], "subIcon", url + "files/subject/" + subId + ".png"));
            }
            if (followedOnly && subs.isEmpty()) continue;
            list.add(mapOf("id", g.id, "name", g.name, "subjectEntityList", subs));
        }
        return list;
    }

    private boolean hasFollowed(User u, int subId, int typeId) {
        for (SubjectContent c : contents) {
            // typeId 0 accepts contents of any type.
            if (c.subId == subId && (typeId == 0 || c.typeId == typeId) && u.followed.contains(c.id)) return true;
        }
        return false;
    }

    private List<Map<String, Object>> typeList(String subject, User u, boolean followedOnly) {
        int subId = subject == null || subject.isEmpty() ? 0 : Integer.parseInt(subject);
        List<Map<String, Object>> list = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (SubjectContent c : contents) {
            // Each type of the subject appears once, in the order its first content was seeded; a
            // missing id means subject 0 and so an empty list.
            if (c.subId != subId || !seen.add(c.typeId)) continue;
            if (followedOnly && !hasFollowed(u, subId, c.typeId)) continue;
            list.add(mapOf("id", c.typeId, "name", c.typeName));
        }
        return list;
    }

    private void contentPage(Req req, User u, boolean followedOnly) throws IOException {
        JsonObject o = req.jsonObject();
        int subId = integer(o, "subId", 0);
        // typeId and type accept a number or numeric text; absent, null or "" means no filter,
        // while other text fails the call with 500.
        int typeId = o.has("typeId") && !o.get("typeId").isJsonNull() && !o.get("typeId").getAsString().isEmpty()
                ? Integer.parseInt(o.get("typeId").getAsString()) : 0;
        int type = o.has("type") && !o.get("type").isJsonNull() && !o.get("type").getAsString().isEmpty()
                ? Integer.parseInt(o.get("type").getAsString()) : 0;
        String key = str(o, "keyWord");
        List<Map<String, Object>> list = new ArrayList<>();
        for (SubjectContent c : contents) {
            if (subId != 0 && c.subId != subId) continue;
            if (typeId != 0 && c.typeId != typeId) continue;
            if (type != 0 && c.kind != type) continue;
            if (key != null && !key.isEmpty() && !c.title.contains(key)) continue;
            boolean followed = u.followed.contains(c.id);
            if (followedOnly && !followed) continue;
            String subName = null;
            // The subject name is found by scanning all grades; seeded subject ids are unique, so
            // at most one entry matches.
            for (Grade g : grades) for (Object[] s : g.subjects) if ((Integer) s[0] == c.subId) subName = (String) s[1];
            // Kind 1 answers with a link to a drawn picture under files/formula/, any other kind
            // with a short HTML text built from title, subject and type name.
            list.add(mapOf("id", c.id, "title", c.title, "subName", subName,
                    "content", c.kind == 1 ? url + "files/formula/" + c.id + ".png"
                            : "<p><b>" + c.title + "</b></p><p>" + subName + c.typeName + "：先审题，再列式，最后检验。</p>",
                    "follow", followed ? 1 : 0));
        }
        req.json(ok(page(list, o, 15, "content")));
    }

    private void follow(Req req, User u) throws IOException {
        int id = req.intParam("id", 0);
        boolean known = false;
        for (SubjectContent c : contents) known |= c.id == id;
        if (!known) {
            req.json(fail(NOT_FOUND, "内容不存在"));
            return;
        }
        // Toggles like collectWord: following a followed content unfollows it.
        if (!u.followed.remove(id)) u.followed.add(id);
        req.json(ok(null));
    }

    private void pasters(Req req) throws IOException {
        int typeId = req.intParam("id", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : pasters) {
            if ((Integer) p.get("typeId") == typeId) list.add(p);
        }
        // Parameters come from form, multipart or query; pageSize defaults to 99, more than the
        // four pasters each seeded type has.
        req.json(ok(page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 99), "content")));
    }

    // ---- OSS ----------------------------------------------------------------------------------

    private void ossCredential(Req req, User u) throws IOException {
        OssCredential c = new OssCredential();
        // randomToken gives 32 hex characters, so the key id is "STS." plus 16 of them.
        c.keyId = "STS." + randomToken().substring(0, 16);
        c.secret = randomToken();
        c.token = randomToken() + randomToken();
        c.userId = u.id;
        // Valid for one hour; expiration reports the same instant in UTC ISO form.
        c.expires = System.currentTimeMillis() + 60 * 60 * 1000L;
        ossCredentials.put(c.keyId, c);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessKeyId", c.keyId);
        m.put("accessKeySecret", c.secret);
        m.put("securityToken", c.token);
        m.put("buketName", OSS_BUCKET);
        // The endpoint handed out is this server itself, so the OSS client's PutObject comes back
        // here and lands in ossPut.
        m.put("enpoint", url);
        m.put("expiration", utc.format(new Date(c.expires)));
        req.json(ok(m));
    }

    /**
     * OSS PutObject: "Authorization: OSS keyId:signature" with a key it issued, its security token,
     * and the signature of the OSS V1 scheme over the request.
     */
    private synchronized void ossPut(Req req) throws IOException {
        // The object key is the path without its leading slash, URL-decoded: PUT
        // /jj-print/a%20b.jpg stores the key "jj-print/a b.jpg".
        String key = URLDecoder.decode(req.path.substring(1), "UTF-8");
        String auth = req.header("Authorization");
        OssCredential c = null;
        String signature = null;
        if (auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 0) {
            // Splits at the last ':': "OSS STS.0a1b:sig" gives key id "STS.0a1b" and signature
            // "sig".
            c = ossCredentials.get(auth.substring(4, auth.lastIndexOf(':')));
            signature = auth.substring(auth.lastIndexOf(':') + 1);
        }
        // An unknown or expired key id, and a missing or different x-oss-security-token, all
        // answer 403 InvalidAccessKeyId in OSS's XML form.
        if (c == null || c.expires < System.currentTimeMillis() || !c.token.equals(req.header("x-oss-security-token"))) {
            ossError(req, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return;
        }
        if (!ossSignature(req, c.secret, key).equals(signature)) {
            ossError(req, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            return;
        }
        // A second put to the same key replaces the bytes; the body is stored as read.
        ossObjects.put(key, req.body);
        String etag;
        try {
            // The ETag is the MD5 of the body in upper-case hex, wrapped in quotes.
            etag = "\"" + hex(MessageDigest.getInstance("MD5").digest(req.body)).toUpperCase(Locale.US) + "\"";
        } catch (Exception e) {
            throw new IOException(e);
        }
        req.ex.getResponseHeaders().set("ETag", etag);
        req.ex.getResponseHeaders().set("x-oss-request-id", randomToken().substring(0, 24));
        // An empty body makes send declare no content.
        req.send(200, "application/xml", new byte[0]);
    }

    private String ossSignature(Req req, String secret, String key) throws IOException {
        StringBuilder s = new StringBuilder();
        // The string to sign starts with verb, Content-MD5, Content-Type and Date, one per line,
        // each empty when absent.
        s.append(req.method).append('\n');
        s.append(nz(req.header("Content-MD5"))).append('\n');
        s.append(nz(req.header("Content-Type"))).append('\n');
        s.append(nz(req.header("Date"))).append('\n');
        // TreeMap sorts the x-oss- headers by name; only the first value of each is signed.
        Map<String, String> oss = new java.util.TreeMap<>();
        for (Map.Entry<String, List<String>> h : req.ex.getRequestHeaders().entrySet()) {
            // Header names may come back in another case, so they are lower-cased before the
            // prefix test and the sort.
            String name = h.getKey().toLowerCase(Locale.US);
            if (name.startsWith("x-oss-")) oss.put(name, h.getValue().get(0));
        }
        // Each header adds "name:value" on its own line; the resource follows, where the keys
        // "jj-print/a.jpg" and "a.jpg" both sign as "/jj-print/a.jpg".
        for (Map.Entry<String, String> h : oss.entrySet()) s.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        // The object is named after the bucket, which is in the host (endpoint as CNAME) or the path.
        s.append('/').append(OSS_BUCKET).append('/').append(key.startsWith(OSS_BUCKET + "/") ? key.substring(OSS_BUCKET.length() + 1) : key);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // HMAC-SHA1 keyed with the issued secret, Base64-encoded; ossPut compares it as text
            // with the signature after the last ':' of the header.
            return Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void ossError(Req req, int status, String code, String message) throws IOException {
        // Same error shape as OSS: Code, Message, a random RequestId and the bucket as HostId.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + randomToken().substring(0, 24) + "</RequestId>\n  <HostId>" + OSS_BUCKET
                + "</HostId>\n</Error>\n";
        req.send(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void printReport(Req req, User u) throws IOException {
        String object = req.param("url");
        // url must be an object key already put through ossPut, so the upload has to finish before
        // the report; otherwise 404.
        if (object == null || !ossObjects.containsKey(object)) {
            req.json(fail(NOT_FOUND, "文件不存在"));
            return;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("source", req.param("source"));
        m.put("machineModel", req.param("machineModel"));
        m.put("url", object);
        // theme defaults to 0 when absent or not a number.
        m.put("theme", req.intParam("theme", 0));
        printReports.add(m);
        req.json(ok(null));
    }

    // ---- question search ----------------------------------------------------------------------

    private synchronized void jingyou(Req req) throws IOException {
        String p = req.path.substring("/gateway-jqzy/".length());
        // The appId and appCode headers must match before any signature check; either one wrong
        // gives 401 inside the envelope.
        if (!"YOUR_APP_ID".equals(req.header("appId")) || !"YOUR_APP_CODE".equals(req.header("appCode"))) {
            req.json(fail(401, "appId/appCode 错误"));
            return;
        }
        // A TreeMap keeps the query parameters sorted by name, as sign needs; the sign parameter
        // itself is left out and appSecret is added.
        Map<String, String> signed = new java.util.TreeMap<>();
        for (Map.Entry<String, String> q : req.query.entrySet()) {
            if (!"sign".equals(q.getKey())) signed.put(q.getKey(), q.getValue());
        }
        signed.put("appSecret", JINGYOU_SECRET);
        if ("hwk-openapi-microservice/open/phoneSearch/structuredSearchQuestion".equals(p)) {
            // Only appSecret, nonce and timestamp are signed; the picture is in the body.
            signed.keySet().retainAll(java.util.Arrays.asList("appSecret", "nonce", "timestamp"));
            if (!sign(signed).equals(req.query("sign"))) {
                req.json(fail(401, "签名错误"));
                return;
            }
            JsonObject o = req.jsonObject();
            String image = str(o, "image");
            byte[] picture;
            try {
                // The MIME decoder tolerates line breaks in the Base64 text; text it cannot decode
                // counts as no picture.
                picture = image == null ? new byte[0] : Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                picture = new byte[0];
            }
            // Fewer than eight bytes count as unreadable.
            if (picture.length < 8) {
                req.json(fail(BAD_REQUEST, "图片无法识别"));
                return;
            }
            // similarNum defaults to 5 and is held between 1 and the number of questions: with the
            // six seeded ones, 10 gives 6 and 0 gives 1.
            int n = Math.max(1, Math.min(integer(o, "similarNum", 5), questions.size()));
            // The picture decides where the answer list starts, so one picture always finds the same questions.
            int start = Math.floorMod(java.util.Arrays.hashCode(picture), questions.size());
            List<Map<String, Object>> list = new ArrayList<>();
            // Indices wrap: with six questions, start 4 and n 3 return the questions at 4, 5 and
            // 0.
            for (int i = 0; i < n; i++) list.add(questions.get((start + i) % questions.size()).toMap());
            req.json(ok(list));
        } else if ("hwk-openapi-microservice/open/question/getSimilarQuestions".equals(p)) {
            // Here every query parameter except sign is signed, questionId included.
            if (!sign(signed).equals(req.query("sign"))) {
                req.json(fail(401, "签名错误"));
                return;
            }
            Question q = null;
            // questionId is the "q"-prefixed id from a search answer.
            for (Question x : questions) if (x.id.equals(req.query("questionId"))) q = x;
            if (q == null) {
                req.json(fail(NOT_FOUND, "试题不存在"));
                return;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            // Similar means same knowledge id, the question itself excluded; the seed pairs its
            // questions, so each has exactly one.
            for (Question x : questions) if (x != q && x.knowledgeId == q.knowledgeId) list.add(x.toMap());
            req.json(ok(list));
        } else {
            req.json(fail(NOT_FOUND, "no such api: " + p));
        }
    }

    /**
     * Joins the entries in the map's order as key=value with '&' and returns the lower-case hex
     * MD5, e.g. of "appSecret=s&nonce=n&timestamp=t"; callers pass a TreeMap, so the order is by
     * name.
     */
    static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            return hex(MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- files --------------------------------------------------------------------------------

    private String storeFile(String folder, Part part) {
        // Characters other than letters, digits, '.', '_' and '-' become '_', and the counter
        // prefix keeps names apart: "my photo.jpg" becomes something like "1234_my_photo.jpg"; a
        // part without filename is called "file".
        String name = (++nextId) + "_" + (part.filename == null ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        String path = "files/" + folder + "/" + name;
        files.put(path, part.data);
        // Returns the full URL that file() answers for.
        return url + path;
    }

    private synchronized void file(Req req) throws IOException {
        // The map key is the path without its leading slash, e.g. "files/avatar/1234_a.jpg".
        String path = req.path.substring(1);
        byte[] data = files.get(path);
        // Any unknown .png under /files/ is answered, its colour taken from the path's hash, so
        // one path always gets the same picture.
        if (data == null && path.endsWith(".png")) {
            // Pictures of the seeded data (banners, menu icons, covers) are drawn on demand.
            data = png(path.hashCode());
        }
        if (data == null) {
            req.send(404, "text/plain", new byte[0]);
            return;
        }
        // The type follows the extension only: .png, .apk, and image/jpeg for everything else.
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
        req.send(200, type, data);
    }

    /** A small one-colour PNG picture. */
    static byte[] png(int seed) {
        // 64 by 32 pixels, 8-bit RGB, all one colour.
        int w = 64, h = 32;
        // 0xBF clears bit 6 of each byte of the seed and 0x40 sets it again, so every channel
        // lands in 64–127 or 192–255 and the colour is never near black; seed 0 gives 0x404040.
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        // Each row is a filter-type byte followed by three bytes per pixel: (64 × 3 + 1) × 32 =
        // 6176 bytes.
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            // The row's first byte stays 0, PNG's no-filter type, so the pixels follow unchanged.
            int row = y * (w * 3 + 1);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        // Deflater's default output is a zlib stream, the form IDAT data must take.
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed eight-byte PNG signature.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        // IHDR: width and height as 4-byte big-endian numbers (both under 256, so only the last
        // byte is set), bit depth 8, colour type 2 for RGB, then compression, filter and interlace
        // method 0.
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * A PNG chunk: the 4-byte big-endian length of the data, the 4-letter type, the data, then the
     * CRC-32 of type and data only.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    // ---- seed data ----------------------------------------------------------------------------

    private void seed() {
        // Columns: location (the "localtion" value banners filters on), banner type, target link.
        String[][] bannerData = {
                {"1", "2", "https://printres.example/static/instructions/index.html"},
                {"1", "1", "https://printres.example/static/jingjing-print-goto-taobao/goto-taobao.html"},
                {"2", "2", "https://printres.example/static/webPrint/index.html"},
                {"3", "2", "https://printres.example/static/instructions/label.html"}};
        for (String[] b : bannerData) {
            // Ids follow from the counter in seed order, so each start yields the same ids, and
            // the picture links carry them.
            int id = ++nextId;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("image", url + "files/banner/" + id + ".png");
            m.put("url", b[2]);
            m.put("type", Integer.parseInt(b[1]));
            m.put("localtion", Integer.parseInt(b[0]));
            banners.add(m);
        }
        String[][] menuData = {{"doc", "文档打印"}, {"gap", "标签打印"}, {"label", "图文便签"}, {"image", "图片打印"},
                {"temp", "模板打印"}, {"web", "网页打印"}, {"ocr", "文字识别"}, {"photo", "拍照扫描"}, {"home", "首页"},
                {"mine", "我的"}, {"formula", "公式打印"}, {"answer", "答题技巧"}, {"english", "英语词典"},
                {"errorbook", "错题本"}, {"course", "课程表"}, {"list", "待办清单"}, {"sticky", "便利贴"}, {"goods", "退换货卡"}};
        for (String[] m : menuData) {
            // The key builds the icon links in menu(), which leaves it out of its answer.
            menu.add(mapOf("key", m[0], "functionName", m[1], "status", 1));
        }
        String[] qs = {"打印机无法连接怎么办？", "打印出来的内容不清晰怎么办？", "如何更换打印纸？", "打印机指示灯一直闪烁是什么意思？",
                "如何给打印机充电？", "错题本怎么使用？"};
        for (String q : qs) commonQuestions.add(mapOf("id", ++nextId, "question", q));
        String[] bookImageNames = {"蓝色", "绿色", "橙色", "紫色"};
        for (String n : bookImageNames) {
            int id = ++nextId;
            Map<String, Object> m = new LinkedHashMap<>();
            // Picture ids are stored as long, which bookImage and seedUser read through Number.
            m.put("id", (long) id);
            m.put("name", n);
            m.put("image", url + "files/books/" + id + ".png");
            m.put("frontImages", url + "files/books/" + id + "-front.png");
            m.put("createTime", System.currentTimeMillis());
            m.put("delFlag", 0);
            bookImages.add(m);
        }
        // Label groups; their names are the app's strings it compares them with.
        String[][] types = {{"Source", "课本", "试卷", "作业"}, {"Question type", "选择题", "填空题", "解答题"},
                {"Chapter", "第一章", "第二章"}, {"Difficulty", "简单", "中等", "困难"}, {"Reason", "粗心", "概念不清", "计算错误"}};
        for (String[] t : types) {
            LabelType lt = new LabelType();
            lt.id = ++nextId;
            lt.name = t[0];
            labelTypes.add(lt);
            // Seeded labels keep userId 0: visible to every user, renamable and deletable by none.
            for (int i = 1; i < t.length; i++) {
                Label l = new Label();
                l.id = ++nextId;
                l.typeId = lt.id;
                l.name = t[i];
                labels.add(l);
            }
        }
        String[][] moduleData = {{"小学英语", "#FFB74D"}, {"初中英语", "#64B5F6"}, {"高中英语", "#81C784"}};
        String[][] wordData = {{"apple", "ˈæpl", "ˈæpəl", "n.", "苹果", "I eat an apple every day.", "我每天吃一个苹果。"},
                {"book", "bʊk", "bʊk", "n.", "书", "This is my book.", "这是我的书。"},
                {"cat", "kæt", "kæt", "n.", "猫", "The cat is sleeping.", "猫在睡觉。"},
                {"dog", "dɒɡ", "dɔːɡ", "n.", "狗", "The dog runs fast.", "狗跑得很快。"},
                {"happy", "ˈhæpi", "ˈhæpi", "adj.", "快乐的", "She looks happy.", "她看起来很快乐。"},
                {"run", "rʌn", "rʌn", "v.", "跑", "I run in the morning.", "我早上跑步。"}};
        // Each of the three modules gets its own copy of the six words with their own ids, 18
        // words in all, so collecting a word in one module leaves the others untouched.
        for (String[] md : moduleData) {
            Module m = new Module();
            m.id = ++nextId;
            m.name = md[0];
            m.color = md[1];
            modules.add(m);
            for (String[] wd : wordData) {
                Word w = new Word();
                w.id = ++nextId;
                w.moduleId = m.id;
                // Column order as Word.toMap reads it: word, UK and US pronunciation, part of
                // speech, meaning, English and Chinese example.
                w.data = wd;
                w.word = wd[0];
                words.add(w);
            }
        }
        // Two rounds with the same grade names: kind 1 for formulas and kind 2 for answer
        // techniques; each grade gets three subjects with two types of three contents, 18 contents
        // per grade and 72 in all.
        int kind = 1;
        for (String[] gradeNames : new String[][]{{"初中", "高中"}, {"初中", "高中"}}) {
            for (String gn : gradeNames) {
                Grade g = new Grade();
                g.id = ++nextId;
                g.name = gn;
                g.type = kind;
                for (String sn : new String[]{"数学", "物理", "化学"}) {
                    // A subject id belongs to one grade and kind, so each subject name appears
                    // under four different ids.
                    int subId = ++nextId;
                    g.subjects.add(new Object[]{subId, sn});
                    String[] typeNames = kind == 1 ? new String[]{"公式", "定理"} : new String[]{"解题技巧", "答题模板"};
                    for (String tn : typeNames) {
                        // Type ids are new for each subject too, so a type id alone already fixes
                        // its subject.
                        int typeId = ++nextId;
                        for (int i = 1; i <= 3; i++) {
                            SubjectContent c = new SubjectContent();
                            c.id = ++nextId;
                            c.subId = subId;
                            c.typeId = typeId;
                            c.typeName = tn;
                            c.kind = kind;
                            c.title = gn + sn + tn + i;
                            contents.add(c);
                        }
                    }
                }
                grades.add(g);
            }
            kind++;
        }
        String[] pasterTypeNames = {"知识点", "绘图", "图章", "国旗", "点评"};
        int version = 1;
        for (String n : pasterTypeNames) {
            int id = ++nextId;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", id);
            t.put("dataId", id);
            t.put("name", n);
            t.put("icon", url + "files/paster/type-" + id + ".png");
            t.put("downIcon", url + "files/paster/type-" + id + "-on.png");
            t.put("version", version);
            pasterTypes.add(t);
            // Four pasters per type, 20 in all; sortNumber follows the order of creation.
            for (int i = 1; i <= 4; i++) {
                int pid = ++nextId;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", pid);
                p.put("dataId", pid);
                p.put("typeId", id);
                p.put("name", n + i);
                p.put("icon", url + "files/paster/" + pid + ".png");
                p.put("sortNumber", i);
                pasters.add(p);
            }
        }
        // Columns: knowledge id (questions sharing it count as similar), content, answer,
        // analysis, course, difficulty, question type.
        String[][] questionData = {
                {"1", "计算：2 + 3 × 4 = ?", "14", "先算乘法 3×4=12，再算加法 2+12=14。", "初中数学", "容易", "单选题"},
                {"1", "计算：(2 + 3) × 4 = ?", "20", "先算括号 2+3=5，再算 5×4=20。", "初中数学", "容易", "单选题"},
                {"2", "解方程：2x + 6 = 10", "x = 2", "移项得 2x = 4，所以 x = 2。", "初中数学", "较易", "解答题"},
                {"2", "解方程：3x - 3 = 9", "x = 4", "移项得 3x = 12，所以 x = 4。", "初中数学", "较易", "解答题"},
                {"3", "一个物体质量 2kg，受重力多少牛？（g=10N/kg）", "20N", "G = mg = 2 × 10 = 20N。", "初中物理", "容易", "填空题"},
                {"3", "一个物体质量 5kg，受重力多少牛？（g=10N/kg）", "50N", "G = mg = 5 × 10 = 50N。", "初中物理", "容易", "填空题"}};
        for (String[] qd : questionData) {
            Question q = new Question();
            // Question ids are text: "q" plus a counter value.
            q.id = "q" + (++nextId);
            q.knowledgeId = Integer.parseInt(qd[0]);
            q.data = qd;
            questions.add(q);
        }
        // A user who signs in with a password: 13800000000 / 123456.
        User demo = newUser();
        demo.mobile = "13800000000";
        demo.nickname = "演示用户";
        demo.password = "123456";
        // Overrides the status 2 that newUser gives.
        demo.status = 1;
        // The web groups of visitors.
        WebGroup visitors = new WebGroup();
        visitors.id = ++nextId;
        visitors.name = "常用网址";
        // Its userId 0 is what webGroups shows to callers without a valid token.
        visitors.sites.add(mapOf("groupId", visitors.id, "id", ++nextId, "linkName", "百度", "linkUrl", "https://www.baidu.com/", "userId", 0));
        webGroups.add(visitors);
    }

    /** What a new account starts with: a welcome message, a first error book, a web group. */
    private void seedUser(User u) {
        // Type 2 is a system message, counted under sysCount.
        addMessage(u, 2, "欢迎使用晶晶打印", "感谢您注册晶晶打印，快去连接打印机试试吧。", null, 0);
        ErrorBook b = new ErrorBook();
        b.id = ++nextId;
        b.userId = u.id;
        b.name = "数学";
        // The first book uses the first seeded picture; with none it keeps 0, which bookImage maps
        // to the first picture or null.
        b.imageId = bookImages.isEmpty() ? 0 : ((Number) bookImages.get(0).get("id")).longValue();
        b.created = System.currentTimeMillis();
        errorBooks.add(b);
        WebGroup g = new WebGroup();
        g.id = ++nextId;
        g.userId = u.id;
        g.name = "我的网址";
        webGroups.add(g);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private User userByMobile(String mobile) {
        // Scans in id order and returns the first account with the number; a null number matches
        // none.
        for (User u : users.values()) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    private User userByWechat(String unionId) {
        for (User u : users.values()) if (unionId != null && unionId.equals(u.wechat)) return u;
        return null;
    }

    private LabelType typeOf(int id) {
        for (LabelType t : labelTypes) if (t.id == id) return t;
        return null;
    }

    /**
     * The envelope of every JSON answer; req.json sends it as HTTP 200, so callers read success
     * from code.
     */
    static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("message", "success");
        m.put("result", result);
        return m;
    }

    /**
     * Failures carry their code and a null result; only handle's catch sends one with HTTP status
     * 500.
     */
    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("result", null);
        return m;
    }

    static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Alternating keys and values; keys must be strings and the count even, or the cast or the
        // index fails.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The page a JSON body's pageNum and pageSize (or the default size) ask for. */
    static Map<String, Object> page(List<Map<String, Object>> all, JsonObject o, int defaultPageSize, String listKey) {
        // pageNum and pageSize come from the JSON body, with page 1 and the given size as
        // defaults.
        return page(all, integer(o, "pageNum", 1), integer(o, "pageSize", defaultPageSize), listKey);
    }

    /** One page (pageNum from 1) of a list, under the list key the bean reads. */
    static Map<String, Object> page(List<Map<String, Object>> all, int pageNum, int pageSize, String listKey) {
        // pageSize 0 or less means the whole list on one page, and pageNum below 1 counts as 1.
        // With 23 items and size 10, page 2 covers items 10 to 19 and totalPages is 3, while page
        // 5 starts past the end and returns an empty list.
        int size = pageSize <= 0 ? all.size() : pageSize;
        int num = Math.max(1, pageNum);
        int from = Math.min(all.size(), (num - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalSize", all.size());
        m.put("pageNum", num);
        m.put("pageSize", size);
        // size is 0 only when the list is empty and no positive size was given; this guards that
        // case from a division by zero.
        m.put("totalPages", size == 0 ? 0 : (all.size() + size - 1) / size);
        // subList is copied, so the answer holds its own list rather than a view of the full one.
        m.put(listKey, new ArrayList<>(all.subList(from, to)));
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // Absent or JSON null gives null; numbers and booleans come back as their text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            // Numeric text such as "12" is parsed too; other text and objects fall back to def.
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // o must not be null; the callers pass jsonObject() results or objects taken from them.
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The "id" fields of a JSON array of objects ([{"id": 1}, ...]); none when it is no array. */
    static Set<Integer> idsOf(JsonElement list) {
        Set<Integer> ids = new HashSet<>();
        if (list != null && list.isJsonArray()) {
            // Every element must be an object; a plain number there throws and the call ends with
            // 500, and an object without id adds 0.
            for (JsonElement x : list.getAsJsonArray()) ids.add(integer(x.getAsJsonObject(), "id", 0));
        }
        return ids;
    }

    static long time(String s) {
        if (s == null || s.isEmpty()) return 0;
        // Tries the full date-time form first, then the date alone, in the JVM's default time
        // zone; a "yyyy-MM-dd HH:mm" value fails the first and keeps only its day through the
        // second, and text neither reads gives 0, which matches() treats as no bound.
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f, Locale.CHINA).parse(s).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        // Each digit is drawn separately, so leading zeros occur and the result always has n
        // digits.
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String randomToken() {
        // 16 random bytes, returned as 32 lower-case hex characters.
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        // Two lower-case hex digits per byte; & 0xff keeps negative bytes from sign-extending.
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ---- data classes -------------------------------------------------------------------------

    static final class User {
        int id;
        String mobile;
        String wechat;
        String password;
        String nickname;
        String avatar;
        String address;
        String birthdate;
        String email;
        String identity;
        String signature;
        int sex;
        /**
         * 2 for a new account until users/updateUserStatus, 1 after it and for the demo user.
         */
        int status;
        boolean allowpush = true;
        long registered;
        /**
         * {kind, value, other user id} from bindMobile or bindWechat, kind being "mobile" or
         * "wechat"; consumed by users/bindUserInfo and dropped by users/unBindUserInfo.
         */
        String[] pendingMerge;
        /**
         * Word ids collected and read, and subject content ids followed; they live on the user
         * object, so confirmMerge does not carry the other account's over.
         */
        final Set<Integer> collectedWords = new HashSet<>();
        final Set<Integer> readWords = new HashSet<>();
        final Set<Integer> followed = new HashSet<>();
    }

    static final class Token {
        int userId;
        /**
         * Epoch milliseconds; the token is valid up to and including this instant.
         */
        long expires;
    }

    static final class Feedback {
        int id;
        int userId;
        String question;
        String content;
        /**
         * Picture URLs joined with ';', "" when none.
         */
        String images;
        long created;
        /**
         * Service replies as maps of replyText and createDate, in the order given.
         */
        final List<Map<String, Object>> replies = new ArrayList<>();
    }

    static final class Message {
        int id;
        int messageId;
        int userId;
        /**
         * applicationType: 1 operate, 2 system, 3 and any other mail, as unread counts them.
         */
        int type;
        int applicationId;
        String title;
        String content;
        String link;
        long created;
        boolean read;

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("messageid", messageId);
            m.put("userId", userId);
            m.put("applicationType", type);
            m.put("applicationId", applicationId);
            m.put("title", title);
            m.put("content", content);
            m.put("coverUrl", null);
            m.put("linkUrl", link);
            m.put("createtime", created);
            // 1 once the message is read, 0 before.
            m.put("redCount", read ? 1 : 0);
            m.put("show", true);
            return m;
        }
    }

    static final class ErrorBook {
        int id;
        int userId;
        String name;
        /**
         * A bookImages id; 0 or an unknown id shows the first picture.
         */
        long imageId;
        long created;
    }

    static final class LabelType {
        int id;
        String name;
    }

    static final class Label {
        int id;
        int typeId;
        /**
         * 0 for the shared seeded labels, otherwise the owner's id.
         */
        int userId;
        String name;
    }

    static final class ErrorItem {
        int id;
        int userId;
        int bookId;
        /**
         * Always equal to bookId.
         */
        int subject;
        /**
         * This and the next three hold label ids, 0 when unset.
         */
        int source;
        int difficult;
        int level;
        int type;
        /**
         * Reason label ids, in the order sent.
         */
        final List<Integer> reasons = new ArrayList<>();
        /**
         * Texts under their answer keys (origin_exam and the like), plus topicId.
         */
        final Map<String, String> text = new HashMap<>();
        String images;
        long created;
        int errorBackage = 1;
        int origin;

        /**
         * The label ids labelInUse checks: reasons and the four single-label fields; subject is
         * left out since it holds a book id.
         */
        Set<Integer> labelIds() {
            Set<Integer> s = new HashSet<>(reasons);
            Collections.addAll(s, source, difficult, level, type);
            return s;
        }
    }

    static final class WebGroup {
        int id;
        int userId;
        String name;
        /**
         * Sites as the maps addWebSite builds, answered under webSiteEntityList.
         */
        final List<Map<String, Object>> sites = new ArrayList<>();

        Map<String, Object> toMap() {
            return mapOf("groupName", name, "id", id, "userId", userId, "webSiteEntityList", sites);
        }
    }

    static final class Module {
        int id;
        String name;
        String color;
    }

    static final class Word {
        int id;
        int moduleId;
        String word;
        /**
         * The seed row, read by position in toMap.
         */
        String[] data;

        Map<String, Object> toMap(boolean collected, boolean read) {
            // Each word has one meaning with one example, taken from positions 3 to 6 of the seed
            // row.
            Map<String, Object> example = mapOf("exampleEn", data[5], "exampleCn", data[6]);
            List<Map<String, Object>> examples = new ArrayList<>();
            examples.add(example);
            List<Map<String, Object>> meanings = new ArrayList<>();
            meanings.add(mapOf("pos", data[3], "defCn", data[4], "enExampleEntityList", examples));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("wordId", id);
            m.put("moduleId", moduleId);
            m.put("word", word);
            m.put("ipaUk", data[1]);
            m.put("ipaUs", data[2]);
            m.put("isCollect", collected ? 1 : 0);
            m.put("isRead", read ? 1 : 0);
            m.put("enMeaningEntityList", meanings);
            return m;
        }
    }

    static final class Grade {
        int id;
        /**
         * 1 for formulas, 2 for answer techniques; the same as the kind of its contents.
         */
        int type;
        String name;
        /**
         * Each entry is {Integer subject id, String name}.
         */
        final List<Object[]> subjects = new ArrayList<>();
    }

    static final class SubjectContent {
        int id;
        int subId;
        int typeId;
        /**
         * Same as its grade's type; kind 1 is answered with a picture link.
         */
        int kind;
        String typeName;
        String title;
    }

    static final class Question {
        String id;
        int knowledgeId;
        /**
         * The seed row, read by position in toMap.
         */
        String[] data;

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("questionId", id);
            m.put("content", data[1]);
            m.put("answer", data[2]);
            m.put("analysis", data[3]);
            m.put("courseName", data[4]);
            m.put("diffName", data[5]);
            m.put("quesTypeName", data[6]);
            List<Map<String, Object>> points = new ArrayList<>();
            // One knowledge point, named after course and knowledge id.
            points.add(mapOf("KnowledgeId", knowledgeId, "KnowledgeName", data[4] + "知识点" + knowledgeId));
            m.put("relationKnowledgePoints", points);
            m.put("option", new ArrayList<>());
            m.put("subQuestions", new ArrayList<>());
            return m;
        }
    }

    static final class OssCredential {
        String keyId;
        String secret;
        /**
         * The security token a put must repeat in x-oss-security-token.
         */
        String token;
        int userId;
        long expires;
    }

    static final class Part {
        String name;
        /**
         * null for plain fields; param() reads only parts without a filename.
         */
        String filename;
        String contentType;
        byte[] data;

        /** The value: JSON-encoded parts (Retrofit's @Part of a non-body type) are decoded. */
        String text() {
            String s = new String(data, StandardCharsets.UTF_8);
            // With a JSON content type, a quoted string part yields the text without quotes, a
            // number its digits and an object or array its JSON text; other parts are read as
            // UTF-8 text.
            if (contentType != null && contentType.contains("json")) {
                JsonElement e = JsonParser.parseString(s);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return s;
        }
    }

    /** One request: method, path, query, headers, body, and its form fields or multipart parts. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            // Raw path, not URL-decoded: the api names match it as is, and ossPut decodes the key
            // itself.
            path = ex.getRequestURI().getRawPath();
            // Query values are URL-decoded; a repeated name keeps its last value.
            parseQuery(ex.getRequestURI().getRawQuery(), query);
            body = readAll(ex.getRequestBody());
            String type = nz(header("Content-Type"));
            // Form bodies fill form and multipart bodies fill parts; JSON and OSS bodies stay only
            // in body, for json() and ossPut.
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), form);
            } else if (type.startsWith("multipart/")) {
                int b = type.indexOf("boundary=");
                // The boundary is whatever follows "boundary=", with quotes removed.
                if (b >= 0) parseMultipart(type.substring(b + 9).replace("\"", ""));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            return query.get(name);
        }

        /** A field from the query, the form, or a multipart part. */
        String param(String name) {
            // Lookup order: form field, then a multipart part without filename, then the query; a
            // name sent in both form and query takes the form value.
            if (form.containsKey(name)) return form.get(name);
            Part p = part(name);
            if (p != null && p.filename == null) return p.text();
            return query.get(name);
        }

        int intParam(String name, int def) {
            String v = param(name);
            // Blank or non-numeric values give def.
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Part part(String name) {
            // The first part with the name; addFeedback and addOrUpdateError walk parts themselves
            // to collect every picture.
            for (Part p : parts) if (name.equals(p.name)) return p;
            return null;
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            // An empty, malformed or non-object body yields an empty object, never null, so
            // handlers fall back to their defaults.
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray jsonArray() {
            JsonElement e = json();
            // Likewise an empty array when the body is no JSON array.
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        Map<String, Object> jsonObjectMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            // Each value is kept as its JSON text, so a string keeps its quotes and a number
            // becomes its digits.
            for (Map.Entry<String, JsonElement> e : jsonObject().entrySet()) m.put(e.getKey(), e.getValue().toString());
            return m;
        }

        private JsonElement json() {
            if (body.length == 0) return null;
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                return null;
            }
        }

        void json(Object value) throws IOException {
            // Always HTTP 200; the envelope's code tells success from failure.
            send(200, "application/json;charset=UTF-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String type, byte[] data) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            // -1 tells HttpExchange there is no body; 0 would announce a chunked body of unknown
            // length.
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                ex.getResponseBody().write(data);
            }
        }

        private void parseMultipart(String boundary) {
            // ISO-8859-1 turns each character into one byte, so the delimiter is matched byte for
            // byte.
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                // "--" right after a delimiter marks the closing delimiter.
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0) break;
                // A part without a following delimiter, as in a cut-off body, ends the parse and
                // is dropped.
                int next = indexOf(body, delimiter, headersEnd + 4);
                if (next < 0) break;
                Part part = new Part();
                // Part headers are read as UTF-8 so non-ASCII file names survive.
                for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase(Locale.US);
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                int end = next - 2; // CRLF before the delimiter
                // Math.max keeps an empty part from giving a negative range.
                part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
                parts.add(part);
                pos = next;
            }
        }

        private static String attribute(String header, String name) {
            for (String a : header.split(";")) {
                String t = a.trim();
                // A trimmed segment such as filename="a.jpg" does not start with "name=", so
                // looking up name never picks up filename.
                if (t.startsWith(name + "=")) {
                    String v = t.substring(name.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        /**
         * Plain byte search starting at from; -1 when the pattern does not occur or is longer than
         * the data.
         */
        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static void parseQuery(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    // "a=1&b" gives a = "1" and b = ""; a pair that fails to decode, such as one
                    // with a stray '%', is skipped.
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    into.put(k, v);
                } catch (Exception ignored) {
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
