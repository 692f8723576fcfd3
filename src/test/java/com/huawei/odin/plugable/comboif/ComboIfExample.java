/*
 * Plays the host app's part for the tests. It registers the SDK and the combo service with
 * `Framework` and links the config centre. It then reads a text file of requests and runs each
 * through the service, printing each outcome and, at the end, the config centre's contents. The
 * other test classes reuse `startHost`, `send` and these static fields, so all of them share one
 * service, SDK and config centre.
 */
package com.huawei.odin.plugable.comboif;

import com.elrotec.framework.foundation.Framework;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterRequest;
import com.elrotec.videosdk.VideoSdkServers;
import com.google.gson.Gson;
import com.huawei.odin.plugable.comboif.impl.ComboIfService;
import com.huawei.odin.plugable.comboif.impl.sender.usrmgr.LoginContext;
import com.huawei.videocloud.framework.center.ConfigCenter;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: does the host's part (Robolectric is the Android host) and sends the requests of the
 * file named by -Dexample.input, a request a line, words then key=value pairs:
 * <pre>
 * config cfg_top_visit_times_weekly=10 cfg_user_group=13800000001:vip,guest:basic
 * vod id=v1 visits=12
 * register mobileNumber=13800000001 password=pw1 authCode=1234
 * login loginType=PasswordLogin mobileNumber=13800000001 password=pw1 lang=zh
 * login isAuthAfterReplaceDevice=true
 * </pre>
 * Run it with: mvn -q -B test -Dtest=ComboIfExample -Dexample.input=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class ComboIfExample {
    /**
     * Static, so later `startHost` calls and other test classes reach the same instances. A null
     * `service` doubles as the not-yet-started flag.
     */
    static VideoSdkServers sdk;
    static ComboIfService service;
    static ConfigCenter configCenter;

    /**
     * The host's part: the services are registered with Framework once, before the actions look
     * them up, and the config centre is handed to the service; the app's Context each time.
     */
    static void startHost() {
        Framework.getInstance().setContext(RuntimeEnvironment.getApplication());
        // The guard makes registration run once, so config values and VODs added by one test are
        // still there for the next.
        if (service == null) {
            sdk = new VideoSdkServers();
            Framework.getInstance().registerService("videosdk.IServiceVideoSDK", sdk);
            service = new ComboIfService();
            Framework.getInstance().registerService("comboif.IComboIfService", service);
            configCenter = new ConfigCenter();
            service.setConfigFetcher(configCenter);
        }
    }

    /** Sends a request through the service; the outcome is null while no callback came. */
    static Outcome send(BaseVideoRequest request) {
        // The callback sets fields on this object as the service answers. If the answer comes only
        // after `send` returns, the caller sees an empty outcome, which print reports as "no
        // answer".
        Outcome outcome = new Outcome();
        service.send(request, new IVideoHttpCallback() {
            @Override
            public void onSuccess(BaseVideoResponse response) {
                outcome.success = true;
                outcome.response = response;
            }

            @Override
            public void onFailure(BaseVideoResponse response) {
                // A failure leaves `success` false. A response with `success` false therefore
                // means `onFailure` ran.
                outcome.response = response;
            }
        });
        return outcome;
    }

    @Test
    public void run() throws Exception {
        startHost();
        String input = System.getProperty("example.input");
        if (input == null) {
            throw new IllegalArgumentException("name the requests file with -Dexample.input=FILE");
        }
        for (String line : Files.readAllLines(Paths.get(input))) {
            // A blank line trims and splits into one empty word, which the check below skips along
            // with "#" comments.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 1; i < words.length; i++) {
                String[] pair = words[i].split("=", 2);
                // A word without "=" maps to an empty value, and a repeated key keeps its last
                // value.
                values.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "config":
                    // Only `cfg_user_group` is converted, through `userGroups`; every other key is
                    // stored as the raw string.
                    values.forEach((key, value) -> configCenter.put(key,
                            "cfg_user_group".equals(key) ? userGroups(value) : value));
                    break;
                case "vod":
                    // `visits` must be present and numeric, otherwise `Integer.parseInt` throws
                    // and the whole run stops.
                    sdk.addVod(values.get("id"), Integer.parseInt(values.get("visits")));
                    break;
                case "login":
                    print(send(fill(new LoginRequest(), values)));
                    break;
                case "register":
                    print(send(fill(new RegisterRequest(), values)));
                    break;
                default:
                    // An unknown first word ends the run, so later lines are never sent.
                    throw new IllegalArgumentException("unknown request: " + words[0]);
            }
        }
        System.out.println("config centre:");
        configCenter.values().forEach((key, value) -> System.out.println("  " + key + " = " + value));
    }

    /** "number:group,number:group" as the host keeps cfg_user_group, a map. */
    private static Map<String, String> userGroups(String value) {
        Map<String, String> groups = new HashMap<>();
        for (String entry : value.split(",")) {
            // Each entry is split at its first colon, so "a:x,guest:basic" gives {a=x,
            // guest=basic}. An entry without a colon throws on `pair[1]`.
            String[] pair = entry.split(":", 2);
            groups.put(pair[0], pair[1]);
        }
        return groups;
    }

    private static <R extends BaseVideoRequest> R fill(R request, Map<String, String> values) throws Exception {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // The key "mobileNumber" becomes "setMobileNumber", so keys must match the setter's
            // spelling after the first letter, as with `isAuthAfterReplaceDevice`.
            String setter = "set" + Character.toUpperCase(entry.getKey().charAt(0)) + entry.getKey().substring(1);
            Method method = null;
            for (Method candidate : request.getClass().getMethods()) {
                // If several one-argument methods share the name, the last one `getMethods`
                // returns wins.
                if (candidate.getName().equals(setter) && candidate.getParameterCount() == 1) {
                    method = candidate;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("no field " + entry.getKey() + " in " + request.getClass().getSimpleName());
            }
            Class<?> type = method.getParameterTypes()[0];
            Object value = entry.getValue();
            // A boolean is true only for "true" in any case. An enum needs the exact constant
            // name, or `valueOf` throws. Any other type receives the raw string.
            if (type == boolean.class) {
                value = Boolean.parseBoolean(entry.getValue());
            } else if (type.isEnum()) {
                value = Enum.valueOf(type.asSubclass(Enum.class), entry.getValue());
            }
            method.invoke(request, value);
        }
        return request;
    }

    private static void print(Outcome outcome) throws IllegalAccessException {
        if (outcome.response == null) {
            System.out.println("  no answer");
            return;
        }
        System.out.println("  " + (outcome.success ? "success" : "failure"));
        List<Class<?>> classes = new ArrayList<>();
        // Classes are gathered base-first, so inherited fields print before the subclass's own.
        for (Class<?> c = outcome.response.getClass(); c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        Gson gson = new Gson();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                // Static and transient fields and any `LoginContext` reference are skipped. Null
                // fields never print, while the primitive booleans, boxed by `field.get`, always
                // do.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0
                        || field.getType() == LoginContext.class) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(outcome.response);
                if (value != null) {
                    // Strings and enum values print as they are; anything else, such as a list of
                    // profiles, prints as JSON.
                    System.out.println("  " + field.getName() + ": "
                            + (value instanceof String || value instanceof Enum ? value : gson.toJson(value)));
                }
            }
        }
    }

    /** What the callback said of a request. */
    static final class Outcome {
        boolean success;
        BaseVideoResponse response;
    }
}
