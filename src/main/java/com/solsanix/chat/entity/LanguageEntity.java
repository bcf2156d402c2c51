/*
 * Pairs a display title with a string value and a Locale, all three set by the only constructor.
 * The value string and the Locale are stored separately, so separate setter calls can leave them
 * out of step.
 */
package com.solsanix.chat.entity;

import java.util.Locale;

public class LanguageEntity {
    public String title;
    public String value;
    public Locale valueLocale;

    public LanguageEntity(String title, String value,Locale valueLocale) {
        this.title = title;
        this.value = value;
        this.valueLocale = valueLocale;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Locale getValueLocale() {
        return valueLocale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueLocale(Locale valueLocale) {
        this.valueLocale = valueLocale;
    }
}
