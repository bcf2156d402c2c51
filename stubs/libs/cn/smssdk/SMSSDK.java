// Stand-in for Mob's SMSSDK (SMS verification service; not rebuilt as a carrier). It issues a random
// code per country and phone, "sends" it to sentCodes (the phone's inbox) and the log, checks a
// submitted code, and tells every registered handler on the main thread: event 1 countries, 2 code
// sent, 3 code submitted, 8 voice code sent; result -1 complete, 0 error (data a Throwable).
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SMSSDK {
    public enum InitFlag { DEFAULT, WARNNING_READCONTACT_DIALOG_MODE }

    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    /** Codes sent, by "country:phone". */
    public static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    static final String[][] COUNTRIES = {{"China", "86"}, {"Hong Kong", "852"}, {"Japan", "81"},
            {"Korea", "82"}, {"Singapore", "65"}, {"Taiwan", "886"}, {"United Kingdom", "44"}, {"United States", "1"}};
    static final List<EventHandler> handlers = new ArrayList<>();
    static final SecureRandom random = new SecureRandom();
    static final Handler main = new Handler(Looper.getMainLooper());
    static InitFlag initFlag = InitFlag.DEFAULT;

    public static void setInitFlag(InitFlag flag) {
        initFlag = flag;
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    static synchronized void tell(final int event, final int result, final Object data) {
        for (final EventHandler h : new ArrayList<>(handlers)) {
            main.post(() -> h.afterEvent(event, result, data));
        }
    }

    public static HashMap<Character, ArrayList<String[]>> getGroupedCountryList() {
        HashMap<Character, ArrayList<String[]>> groups = new HashMap<>();
        for (String[] c : COUNTRIES) {
            groups.computeIfAbsent(c[0].charAt(0), k -> new ArrayList<>()).add(c);
        }
        return groups;
    }

    /**
     * This stub gives a fixed list of eight zones, each accepting any run of digits, while Mob's
     * SMSSDK gets its supported zones and their number rules from its server.
     */
    public static void getSupportedCountries() {
        ArrayList<HashMap<String, Object>> zones = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            HashMap<String, Object> zone = new HashMap<>();
            zone.put("zone", c[1]);
            zone.put("rule", "^\\d+$");
            zones.add(zone);
        }
        tell(EVENT_GET_SUPPORTED_COUNTRIES, RESULT_COMPLETE, zones);
    }

    static void send(int event, String phone, String country) {
        if (phone == null || !phone.matches("\\d{5,15}")) {
            tell(event, RESULT_ERROR, new Throwable("invalid phone number"));
            return;
        }
        // The code is made on the device and only written to sentCodes and the log; with Mob's
        // SMSSDK its server makes the code and texts it to the phone.
        String code = String.format("%04d", random.nextInt(10000));
        sentCodes.put(country + ":" + phone, code);
        System.out.println("stub SMSSDK to +" + country + " " + phone + ": your code is " + code);
        tell(event, RESULT_COMPLETE, false);
    }

    public static void getVerificationCode(String phone, String country, OnSendMessageHandler handler) {
        if (handler != null && handler.onSendMessage(phone, country)) return;
        send(EVENT_GET_VERIFICATION_CODE, phone, country);
    }

    /**
     * No call is placed in this stub: a voice code is issued like a text code, whereas Mob's
     * service reads the code out in a phone call.
     */
    public static void getVoiceVerifyCode(String phone, String country) {
        send(EVENT_GET_VOICE_VERIFICATION_CODE, phone, country);
    }

    public static void submitVerificationCode(String phone, String country, String code) {
        String key = country + ":" + phone;
        if (code != null && code.equals(sentCodes.get(key))) {
            sentCodes.remove(key);
            HashMap<String, Object> verified = new HashMap<>();
            verified.put("country", country);
            verified.put("phone", phone);
            tell(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, verified);
        } else {
            tell(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("wrong verification code"));
        }
    }
}
