package stub.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** The stand-in server's shared in-memory state: users, their passwords and tokens. Parts keep their own state beside it. */
public class Store {
    public static class User {
        public String userNo;
        public String phone;
        public String loginPwd;
        public String token;
        /** Profile fields as the app's user entity names them (nickName, headpicImg, sex, birthday, ...). */
        public final Map<String, Object> profile = new LinkedHashMap<>();

        public Map<String, Object> view() {
            Map<String, Object> m = new LinkedHashMap<>(profile);
            m.put("userNo", userNo);
            m.put("phone", phone);
            return m;
        }
    }

    public final Map<String, User> byNo = new ConcurrentHashMap<>();
    public final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final AtomicLong nextNo = new AtomicLong(10000001);

    public synchronized User addUser(String phone, String loginPwd) {
        User u = new User();
        u.userNo = String.valueOf(nextNo.getAndIncrement());
        u.phone = phone;
        u.loginPwd = loginPwd;
        u.profile.put("nickName", "user" + u.userNo);
        byNo.put(u.userNo, u);
        byPhone.put(phone, u);
        return u;
    }

    /** Issues a new token (48 hex chars), ending any older session of that user. */
    public String newToken(User u) {
        u.token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 48).toUpperCase();
        return u.token;
    }
}
