package com.solsanix.chat.entity;

/**
 * @desc 语言
 */
public class ConstantLanguages {

  public static final String ENGLISH = "en";//英语

  public static final String HINDI = "hi";//印地语

  public static final String SIMPLIFIED_CHINESE = "zh";//简体中文

  public static final String FRANCE = "fr";//法语

  /**
   * Traditional Chinese carries the "hant" script subtag, while plain "zh" stands for Simplified
   * here.
   */
  public static final String TRADITIONAL_CHINESE = "zh-hant";//繁体中文

  public static final String ITALIAN = "it";//意大利语

  public static final String GERMAN = "de";//德语

}
