/*
 * Copies property values from one object to another by reflection, pairing each public getter on
 * the source class with a setter of the same suffix on the target class. Null values and empty
 * collections are skipped, so the target keeps what it already had for those properties. Both copy
 * loops use findMethod to locate the setter by exact name. Only methods declared directly on each
 * class are scanned (getDeclaredMethods), so inherited getters and setters are never copied.
 */
package app.chat.sync;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

public class BeanPropertyCopier {
    /**
     * 拷贝对象的属性和值(覆盖拷贝)
     */
    public static void copyProperties(Object thisObject, Object otherObject) throws Exception {
        // A null exclude list leaves excludeList null, so every public getter is copied except
        // those whose name contains "getId".
        copyExcludedProperties(thisObject, otherObject, null);
    }

    /**
     * 只拷贝 include 中列出的属性
     */
    public static void copyIncludedProperties(Object thisObject, Object otherObject, String[] include) throws Exception {
        // A null or empty include array copies nothing at all.
        if (include != null && include.length > 0) {
            List includeList = Arrays.asList(include);

            Method[] getMethods = thisObject.getClass().getDeclaredMethods();
            Method[] setMethods = otherObject.getClass().getDeclaredMethods();

            for (int i = 0; i < getMethods.length; i++) {
                Method getM = getMethods[i];
                String getMName = getM.getName();
                if (getMName.startsWith("get") && Modifier.isPublic(getM.getModifiers())) {
                    String fileName = getMName.substring(3);
                    // Derives the property name by lower-casing only the first letter, e.g.
                    // "getShowName" gives "showName"; include entries must match this exactly,
                    // case included.
                    fileName = fileName.substring(0, 1).toLowerCase() + fileName.substring(1);
                    if (!includeList.contains(fileName))
                        continue;

                    String setFileName = "set" + getMName.substring(3);
                    // The setter is matched by name only, so a parameter type that does not fit
                    // the value makes invoke throw, and the exception reaches the caller.
                    Method setM = findMethod(setMethods, setFileName);

                    if (setM == null) {
                        continue;
                    }

                    Object value = getM.invoke(thisObject);
                    // Null values are skipped rather than written, so a copy never clears a target
                    // property.
                    if (value == null)
                        continue;
                    if (value instanceof java.util.Collection) {
                        if (((java.util.Collection) value).size() <= 0)
                            continue;
                    }
                    setM.invoke(otherObject, value);
                }
            }
        }
    }

    /**
     * 排除属性拷贝,如果为null,则默认全部拷贝
     */
    public static void copyExcludedProperties(Object thisObject, Object otherObject, String[] exclude) throws Exception {

        List excludeList = null;
        if (exclude != null && exclude.length > 0) {
            excludeList = Arrays.asList(exclude);
        }

        Method[] getMethods = thisObject.getClass().getDeclaredMethods();
        Method[] setMethods = otherObject.getClass().getDeclaredMethods();

        for (int i = 0; i < getMethods.length; i++) {
            Method getM = getMethods[i];
            String getMName = getM.getName();
            // Any getter whose name contains "getId" is always skipped, which covers getId itself
            // and also names such as getIdCard.
            if (getMName.startsWith("get") && !getMName.contains("getId") && Modifier.isPublic(getM.getModifiers())) {
                if (excludeList != null) {
                    // Unlike the include path, the whole suffix is lower-cased: "getShowName"
                    // gives "showname", so exclude entries only match when written in lower case.
                    String fileName = getMName.substring(3).toLowerCase();
                    if (excludeList.contains(fileName)) continue;
                }
                String setFileName = "set" + getMName.substring(3);
                Method setM = findMethod(setMethods, setFileName);
                if (setM == null) {
                    continue;
                }
                Object value = getM.invoke(thisObject);
                if (value == null)
                    continue;
                if (value instanceof java.util.Collection) {
                    if (((java.util.Collection) value).size() <= 0)
                        continue;
                }
                setM.invoke(otherObject, value);
            }
        }
    }

    /**
     * Linear scan that returns the first method with that name, ignoring overloads, or null when
     * none exists.
     */
    public static Method findMethod(Method[] allMathods, String methodName) {

        for (int i = 0; i < allMathods.length; i++) {
            Method temp = allMathods[i];
            if (temp.getName().equals(methodName))
                return temp;
        }

        return null;
    }
}
