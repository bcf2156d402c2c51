/*
 * Looks faces up by name in one shared ordered map.
 */
package com.solsanix.chat.mvp.ui.live.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The faces of the live chat's face panel, by name, with their images; none ship with this tree. */
public class FaceUtil {
    /**
     * LinkedHashMap keeps insertion order, which is the order getFaceList returns.
     */
    public static final Map<String, Integer> FACES = new LinkedHashMap<>();

    /** A new list each time, since the panel pads it. */
    public static List<String> getFaceList() {
        return new ArrayList<>(FACES.keySet());
    }

    public static int getFaceImageRes(String name) {
        Integer res = FACES.get(name);
        // An unknown name gives 0 rather than null.
        return res == null ? 0 : res;
    }
}
