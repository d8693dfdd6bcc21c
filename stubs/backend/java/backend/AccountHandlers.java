// Backend replacement written for this project (stand-in for the app's REST hosts): login and account endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * Login, registration, passwords, validations and the profile, computed from the store's users
 * (a registration adds a user; a changed or reset password is the one that works next). Codes the
 * app asks to have sent by email, SMS or WhatsApp go to {@link Store#outbox()}.
 * <ul>
 * <li>POST users/login?extendedInfo=   body UserLoginDT, or query userName/password/fbtoken/googletoken/phonetoken
 *      -> LoginUserResult {"LoginUserResult": user, "access_token"}; 400 USR_INVALID_CREDENTIALS</li>
 * <li>POST users                        body RegisterUserRequest -> {"id","hash","access_token","avatar"}; 400 USR_EXISTING_EMAIL</li>
 * <li>PUT  users                        body User -> RegisterUpdateUserResult</li>
 * <li>GET  users/verifyEmail?email=     -> {"valid"}</li>
 * <li>POST users/recoverPassword        form email (mails a reset code, the link's c=)</li>
 * <li>POST users/resetPassword          form newPassword, hash</li>
 * <li>POST users/changePassword         form newPassword, oldPassword</li>
 * <li>POST users/changeEmail            form newEmail, password
 *      -> these four answer WSResult {"responseCode": 200} or {"responseCode": 400|404, "msg": "USR_..."}</li>
 * <li>POST users/avatar                 form image, extension -> {"avatar"}, the address where GET avatars/{name} serves it</li>
 * <li>GET  users/{userId}/validations   -> {"performed","available"}</li>
 * <li>GET  countries/configuration      -> {"countries": [{id, short_name, name, phone_prefix, phone_placeholder}]}</li>
 * <li>POST users/email_validation/send|check</li>
 * <li>POST users/phone_validation/sms|whatsapp, users/phone_validation/{phone}/check</li>
 * <li>GET  users/login_methods          header phone-token, query email, country_id</li>
 * <li>POST users/register/phone, users/link_account/phone/password|facebook|google -> LoginResponse</li>
 * </ul>
 */
final class AccountHandlers {

    /** Seed-only user fields that are never sent to the app. */
    private static final String[] PRIVATE_USER_FIELDS = {"password", "fbToken", "googleToken", "countryId", "resetCode"};

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    /** Email validation codes sent and not yet checked: code -> {email, platform, userId}. */
    private final Map<String, JsonObject> emailCodes = new ConcurrentHashMap<>();
    /** Phone codes sent: digits of the phone -> code. */
    private final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    /** Validation tokens handed out for a checked phone: token -> digits of the phone. */
    private final Map<String, String> phoneTokens = new ConcurrentHashMap<>();
    /** The users' pictures by their name in the avatar's address. */
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    AccountHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("POST", "users/login", this::login)
              .authRoute("POST", "users", this::registerUser)
              .authRoute("PUT", "users", this::updateUser)
              .authRoute("GET", "users/verifyEmail", this::verifyEmail)
              .authRoute("POST", "users/recoverPassword", this::recoverPassword)
              .authRoute("POST", "users/resetPassword", this::resetPassword)
              .authRoute("POST", "users/changePassword", this::changePassword)
              .authRoute("POST", "users/changeEmail", this::changeEmail)
              .authRoute("POST", "users/avatar", this::avatar)
              .route("GET", "avatars/{name}", req -> {
                  byte[] picture = avatars.get(req.pathParam("name"));
                  if (picture == null) throw new ApiException(404, "NOT_FOUND", "No picture " + req.pathParam("name"));
                  return picture;
              })
              .authRoute("GET", "users/{userId}/validations", this::validations)
              .authRoute("GET", "countries/configuration", this::countriesConfiguration)
              .authRoute("POST", "users/email_validation/send", this::sendEmailCode)
              .authRoute("POST", "users/email_validation/check", this::checkEmailCode)
              .authRoute("POST", "users/phone_validation/sms", req -> sendPhoneCode(req, "sms"))
              .authRoute("POST", "users/phone_validation/whatsapp", req -> sendPhoneCode(req, "whatsapp"))
              .authRoute("POST", "users/phone_validation/{phone}/check", this::checkPhoneCode)
              .authRoute("GET", "users/login_methods", this::loginMethods)
              .authRoute("POST", "users/register/phone", this::registerByPhone)
              .authRoute("POST", "users/link_account/phone/password", req -> linkAccount(req, "password"))
              .authRoute("POST", "users/link_account/phone/facebook", req -> linkAccount(req, "facebook"))
              .authRoute("POST", "users/link_account/phone/google", req -> linkAccount(req, "google"));
    }

    // ---------------------------------------------------------------- login and registration

    /** The user of the body's or the query's credentials; the answer carries a fresh token for that user. */
    private Object login(Request req) {
        JsonObject body = req.jsonObject();
        String userName = first(Json.str(body, "userName"), Json.str(body, "email"), req.queryOrNull("userName"));
        String password = first(Json.str(body, "password"), req.queryOrNull("password"));
        String fbToken = first(Json.str(body, "fbtoken"), req.queryOrNull("fbtoken"));
        String googleToken = first(Json.str(body, "googletoken"), req.queryOrNull("googletoken"));
        String phoneToken = req.queryOrNull("phonetoken");
        JsonObject user;
        synchronized (store) {
            if (userName != null || password != null) {
                user = store.userByCredentials(userName, password);
                if (user == null) throw new ApiException(400, "USR_INVALID_CREDENTIALS", "Email or password is incorrect");
            } else if (fbToken != null) {
                user = store.userByFacebookToken(fbToken);
                if (user == null) throw new ApiException(400, "USR_INVALID_CREDENTIALS", "Unknown Facebook token");
            } else if (googleToken != null) {
                user = userWhere("googleToken", googleToken);
                if (user == null) throw new ApiException(400, "USR_INVALID_CREDENTIALS", "Unknown Google token");
            } else if (phoneToken != null) {
                user = userByPhone(requirePhone(phoneToken));
                if (user == null) throw new ApiException(404, "NON_ASSOCIATED_USR", "No account has this phone");
            } else {
                throw new ApiException(400, "MISSING_PARAMS", "userName and password, or a social or phone token, are required");
            }
        }
        return loginAnswer(req, user, false);
    }

    /** A new user from RegisterUserRequest (or UserLoginDT); its token is the new user's. */
    private Object registerUser(Request req) {
        JsonObject body = req.jsonObject();
        String email = Json.str(body, "email");
        String password = Json.str(body, "password");
        if (email == null || password == null || Json.str(body, "name") == null) {
            throw new ApiException(400, "MISSING_PARAMS", "name, email and password are required");
        }
        JsonObject user;
        synchronized (store) {
            user = newUser(email, password, Json.str(body, "name"), Json.str(body, "lastName"),
                    Json.lng(body, "country", Json.lng(body, "countryId", 0)));
            user.addProperty("emailVerified", Json.bool(body, "emailVerified", false));
            if (Json.has(body, "fbtoken")) user.addProperty("fbToken", Json.str(body, "fbtoken"));
        }
        JsonObject out = Json.pick(user, "id", "hash", "avatar");
        out.addProperty("access_token", store.issueToken(appOf(req), Json.lng(user, "id")).value());
        return out;
    }

    /** Well-formed addresses are valid (a mailbox cannot be reached from here). */
    private Object verifyEmail(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("valid", req.requireQuery("email").matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}"));
        return out;
    }

    // ---------------------------------------------------------------- passwords and email

    private Object recoverPassword(Request req) {
        Map<String, String> form = form(req);
        JsonObject user = store.userByEmail(form.get("email"));
        if (user == null) return result(404, "USR_NOT_FOUND");
        String code = HexFormat.of().formatHex(randomBytes(8));
        synchronized (store) {
            user.addProperty("resetCode", code);
        }
        store.send(message(Json.str(user, "email"), "reset_password", code));
        return result(200, null);
    }

    /** hash is the code the recovery mail carried; it works once. */
    private Object resetPassword(Request req) {
        Map<String, String> form = form(req);
        String code = form.get("hash");
        String password = form.get("newPassword");
        if (password == null || password.isEmpty()) return result(400, "USR_INVALID_PASSWORD");
        synchronized (store) {
            JsonObject user = code == null ? null : userWhere("resetCode", code);
            if (user == null) return result(400, "USR_INVALID_HASH");
            if (password.equals(Json.str(user, "password"))) return result(400, "USR_REPEAT_PASSWORD");
            user.addProperty("password", password);
            user.remove("resetCode");
        }
        return result(200, null);
    }

    private Object changePassword(Request req) {
        Map<String, String> form = form(req);
        String password = form.get("newPassword");
        if (password == null || password.isEmpty()) return result(400, "USR_INVALID_PASSWORD");
        synchronized (store) {
            JsonObject user = requireUser(req);
            if (!password(user).equals(form.get("oldPassword"))) return result(400, "USR_INCORRECT_PASSWORD");
            user.addProperty("password", password);
        }
        return result(200, null);
    }

    private Object changeEmail(Request req) {
        Map<String, String> form = form(req);
        String email = form.get("newEmail");
        synchronized (store) {
            JsonObject user = requireUser(req);
            if (Json.str(user, "password") == null) return result(400, Json.str(user, "fbToken") != null ? "USR_FACEBOOK" : "USR_GOOGLE");
            if (!password(user).equals(form.get("password"))) return result(400, "USR_INCORRECT_PASSWORD");
            if (email == null || !email.contains("@")) return result(400, "USR_INVALID_EMAIL");
            JsonObject other = store.userByEmail(email);
            if (other != null && other != user) return result(400, "USR_EXISTING_EMAIL");
            user.addProperty("email", email);
        }
        return result(200, null);
    }

    // ---------------------------------------------------------------- profile

    /** Copies the profile fields the app sends onto the token's user. */
    private Object updateUser(Request req) {
        JsonObject body = req.jsonObject();
        JsonObject user;
        synchronized (store) {
            user = requireUser(req);
            for (String key : new String[]{"name", "lastName", "nickname", "mobile", "identityCard", "companyName",
                    "companyNumber", "receivesSMS", "receivesNewsletter", "receivesReviewReminder",
                    "receivesPushNewsletter", "receivesPushReviewReminder", "receivesPushOrderConfirmation",
                    "facebookAutoShare", "orderNotificationSMS", "data"}) {
                if (Json.has(body, key)) user.add(key, body.get(key).deepCopy());
            }
        }
        JsonObject out = Json.pick(user, "id", "hash", "avatar", "companyNumber");
        out.addProperty("access_token", req.token.value());
        return out;
    }

    /** The picture is kept under a name of the user's and served at its address, which the answer names. */
    private Object avatar(Request req) {
        Map<String, String> form = form(req);
        String image = form.get("image");
        if (image == null || image.isEmpty()) throw new ApiException(400, "MISSING_PARAMS", "image is required");
        String extension = form.getOrDefault("extension", "jpg");
        JsonObject out = new JsonObject();
        synchronized (store) {
            JsonObject user = requireUser(req);
            String name = Json.lng(user, "id") + "-" + Integer.toHexString(image.hashCode()) + "." + extension;
            avatars.put(name, java.util.Base64.getMimeDecoder().decode(image));
            String avatar = "http://" + req.header("Host") + "/avatars/" + name;
            user.addProperty("avatar", avatar);
            out.addProperty("avatar", avatar);
        }
        return out;
    }

    /** Phone validation is performed once verified, and available in a country that sends SMS. */
    private Object validations(Request req) {
        JsonObject user = store.user(req.pathLong("userId"));
        if (user == null) throw new ApiException(404, "USR_NOT_FOUND", "Unknown user " + req.pathLong("userId"));
        JsonArray performed = new JsonArray();
        JsonArray available = new JsonArray();
        if (Json.bool(user, "phoneVerified", false)) performed.add("phone_number");
        else if (Json.bool(store.country(Json.lng(user, "countryId", 0)), "smsEnabled", false)) available.add("phone_number");
        if (Json.bool(user, "emailVerified", false)) performed.add("email");
        JsonObject out = new JsonObject();
        out.add("performed", performed);
        out.add("available", available);
        return out;
    }

    private Object countriesConfiguration(Request req) {
        JsonArray countries = new JsonArray();
        for (JsonObject c : store.countries()) {
            JsonObject o = Json.pick(c, "id", "name");
            o.addProperty("short_name", Json.str(c, "shortName"));
            o.addProperty("phone_prefix", "+" + Json.str(c, "phonePrefix"));
            o.addProperty("phone_placeholder", Json.str(c, "phonePlaceholder"));
            countries.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("countries", countries);
        return out;
    }

    // ---------------------------------------------------------------- email validation

    /** Mails a six-digit code for an address no account has yet. */
    private Object sendEmailCode(Request req) {
        JsonObject body = req.jsonObject();
        String email = Json.str(body, "email");
        if (email == null || !email.contains("@")) throw new ApiException(400, "INVALID_EMAIL", "The email is not valid");
        if (store.userByEmail(email) != null) throw new ApiException(409, "USR_EXISTING_EMAIL", "The email is in use");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        emailCodes.put(code, Json.pick(body, "email", "platform", "userId"));
        store.send(message(email, "email_code", code));
        return new JsonObject();
    }

    private Object checkEmailCode(Request req) {
        JsonObject metadata = emailCodes.remove(String.valueOf(Json.str(req.jsonObject(), "verification_code")));
        if (metadata == null) throw new ApiException(400, "INVALID_CODE", "The code is unknown or was used");
        return metadata;
    }

    // ---------------------------------------------------------------- phone validation

    /** Sends a four-digit code to a phone of 8 to 15 digits. */
    private Object sendPhoneCode(Request req, String kind) {
        String phone = digits(Json.str(req.jsonObject(), "phone_number"));
        if (phone.length() < 8 || phone.length() > 15) {
            throw new ApiException(400, "INVALID_PHONE_NUMBER", "The phone number is not valid");
        }
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        phoneCodes.put(phone, code);
        store.send(message(phone, kind, code));
        return new JsonObject();
    }

    /**
     * The code sent to the phone validates it: for the user named (v1) the phone becomes the
     * user's verified mobile; the answer's token stands for the phone in the phone logins.
     */
    private Object checkPhoneCode(Request req) {
        JsonObject body = req.jsonObject();
        String phone = digits(req.pathParam("phone"));
        String code = phoneCodes.get(phone);
        if (code == null || !code.equals(Json.str(body, "code"))) {
            throw new ApiException(412, "VALIDATION_FAILED", "The code does not match");
        }
        Long userId = Json.lng(body, "user_id");
        JsonObject owner;
        synchronized (store) {
            owner = userByPhone(phone);
            if (userId != null && userId != 0) {
                if (owner != null && Json.lng(owner, "id", 0) != userId) {
                    throw new ApiException(409, "ALREADY_VALIDATED_BY_OTHER_USER", "Another account has this phone");
                }
                owner = store.user(userId);
                if (owner == null) throw new ApiException(404, "USR_NOT_FOUND", "Unknown user " + userId);
                owner.addProperty("mobile", "+" + phone);
                owner.addProperty("phoneVerified", true);
            }
        }
        phoneCodes.remove(phone);
        String token = HexFormat.of().formatHex(randomBytes(16));
        phoneTokens.put(token, phone);
        JsonObject out = new JsonObject();
        out.addProperty("phone", "+" + phone);
        out.addProperty("user_id", owner == null ? 0 : Json.lng(owner, "id", 0));
        out.addProperty("validation_token", token);
        return out;
    }

    /** How the account of that email logs in; 404 NON_ASSOCIATED_USR when no account has it. */
    private Object loginMethods(Request req) {
        requirePhone(req.header("phone-token"));
        JsonObject user = store.userByEmail(req.requireQuery("email"));
        if (user == null) throw new ApiException(404, "NON_ASSOCIATED_USR", "No account has this email");
        JsonObject methods = new JsonObject();
        methods.addProperty("password", Json.str(user, "password") != null);
        JsonArray social = new JsonArray();
        if (Json.str(user, "fbToken") != null) social.add("facebook");
        if (Json.str(user, "googleToken") != null) social.add("google");
        methods.add("social", social);
        JsonObject out = new JsonObject();
        out.add("login_methods", methods);
        return out;
    }

    /** A new user with the validated phone. */
    private Object registerByPhone(Request req) {
        JsonObject body = req.jsonObject();
        String phone = requirePhone(Json.str(body, "phone_token"));
        String email = Json.str(body, "mail");
        String password = Json.str(body, "password");
        if (email == null || password == null) throw new ApiException(400, "MISSING_PARAMS", "mail and password are required");
        JsonObject user;
        synchronized (store) {
            user = newUser(email, password, Json.str(body, "name"), Json.str(body, "surname"), Json.lng(body, "country_id", 0));
            user.addProperty("mobile", "+" + phone);
            user.addProperty("phoneVerified", true);
        }
        return loginAnswer(req, user, true);
    }

    /** The account of the email, proved by its password or social token, takes the validated phone. */
    private Object linkAccount(Request req, String method) {
        JsonObject body = req.jsonObject();
        String phone = requirePhone(Json.str(body, "phone_token"));
        String email = Json.str(body, "email");
        JsonObject user;
        synchronized (store) {
            user = switch (method) {
                case "password" -> store.userByCredentials(email, Json.str(body, "password"));
                case "facebook" -> matching(store.userByFacebookToken(Json.str(body, "facebook_token")), email);
                default -> matching(userWhere("googleToken", Json.str(body, "google_token")), email);
            };
            if (user == null) throw new ApiException(400, "USR_INVALID_CREDENTIALS", "The account could not be proved");
            JsonObject owner = userByPhone(phone);
            if (owner != null && owner != user) {
                throw new ApiException(409, "ALREADY_VALIDATED_BY_OTHER_USER", "Another account has this phone");
            }
            user.addProperty("mobile", "+" + phone);
            user.addProperty("phoneVerified", true);
        }
        return loginAnswer(req, user, false);
    }

    // ---------------------------------------------------------------- shared

    /** The legacy form calls answer 200 with WSResult's own code and message ("msg": the error's name). */
    private static JsonObject result(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("responseCode", code);
        if (msg != null) out.addProperty("msg", msg);
        return out;
    }

    private static String password(JsonObject user) {
        return String.valueOf(Json.str(user, "password"));
    }

    private JsonObject loginAnswer(Request req, JsonObject user, boolean created) {
        JsonObject out = new JsonObject();
        JsonObject shown = Json.omit(user, PRIVATE_USER_FIELDS);
        shown.addProperty("newUserCreated", created);
        shown.addProperty("isNew", created);
        out.add("LoginUserResult", shown);
        out.addProperty("access_token", store.issueToken(appOf(req), Json.lng(user, "id")).value());
        return out;
    }

    /** Adds a user with a fresh hash; 400 USR_EXISTING_EMAIL when the email has an account. Call under the store's lock. */
    private JsonObject newUser(String email, String password, String name, String lastName, long countryId) {
        if (store.userByEmail(email) != null) throw new ApiException(400, "USR_EXISTING_EMAIL", "The email is in use");
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("hash", HexFormat.of().formatHex(randomBytes(16)));
        user.addProperty("name", name);
        user.addProperty("lastName", lastName);
        user.addProperty("avatar", "");
        user.addProperty("countryId", countryId);
        user.addProperty("registeredDate", java.time.Instant.ofEpochMilli(store.now()).toString());
        user.addProperty("orderNotificationSMS", "ASK");
        user.addProperty("state", "ACTIVE");
        user.addProperty("phoneVerified", false);
        store.addUser(user);
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.lng(user, "id"));
        user.add("data", data);
        return user;
    }

    private JsonObject requireUser(Request req) {
        JsonObject user = req.token == null || req.token.userId() == null ? null : store.user(req.token.userId());
        if (user == null) throw new ApiException(401, "USER_NOT_LOGGED", "This call needs a logged-in user");
        return user;
    }

    /** The digits of the phone a validation token was given for; 401 INVALID_PHONE_TOKEN otherwise. */
    private String requirePhone(String phoneToken) {
        String phone = phoneToken == null ? null : phoneTokens.get(phoneToken);
        if (phone == null) throw new ApiException(401, "INVALID_PHONE_TOKEN", "The phone token is unknown");
        return phone;
    }

    private JsonObject userByPhone(String phoneDigits) {
        for (JsonObject u : store.usersList()) {
            if (Json.bool(u, "phoneVerified", false) && digits(Json.str(u, "mobile")).equals(phoneDigits)) return u;
        }
        return null;
    }

    private JsonObject userWhere(String field, String value) {
        if (value == null) return null;
        for (JsonObject u : store.usersList()) if (value.equals(Json.str(u, field))) return u;
        return null;
    }

    private static JsonObject matching(JsonObject user, String email) {
        return user != null && email != null && email.equalsIgnoreCase(Json.str(user, "email")) ? user : null;
    }

    private static String appOf(Request req) {
        return req.token == null ? null : req.token.app();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T v : values) if (v != null) return v;
        return null;
    }

    private static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static JsonObject message(String to, String kind, String code) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("kind", kind);
        m.addProperty("code", code);
        return m;
    }

    /** A form-encoded body (the app's @FormUrlEncoded calls). */
    private static Map<String, String> form(Request req) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : req.rawBody().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
