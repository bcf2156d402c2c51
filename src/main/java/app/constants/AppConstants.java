/*
 * Collects app-wide constants as public static fields: six-digit codes held as strings, text keys,
 * small int values and a few reassignable strings. It also has three methods that build per-user
 * directory paths. Each path method formats NullSafeUtil.getBasePath() and the user number from
 * CommonEntity.getInstance() into base/user/subdir. getFileDir and getRecordDir store their first
 * result in fileDirCache and recordDirCache, while getVideoOrImgDir builds a new string on each
 * call. Fields set from literals are compile-time constants that Java copies into the classes
 * reading them, whereas serverHostList, baseUrl, defaultText, tbInfoName and the two caches are
 * plain statics read at run time.
 */
package app.constants;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.BaseUrlEnum;

import app.util2.NullSafeUtil;

/**
 * @Description: 一些常量设定
 */

@SuppressWarnings("WeakerAccess")
public final class AppConstants {
    /**
     * The keys in this class, most of them starting with sp_, are plain String literals, so any
     * lookup by them must pass exactly the same text, letter case included, or it names a
     * different key.
     */
    public static final String spWebConfig = "sp_web_config";
    /**
     * The six-digit codes are held as String, not int, so leading zeros survive: code010208 is
     * "010208", while Integer.parseInt on it gives 10208, which no longer matches the text form.
     * Each name repeats its value, so the name alone tells which literal is meant.
     */
    public static final String code010208 = "010208";
    public static final String code030301 = "030301";
    public static final String code040315 = "040315";
    public static final String code040368 = "040368";
    public static final String code040422 = "040422";
    /**
     * The int codes code10 to code25 hold the number in their names (code16 is 16); being ints,
     * they compare with == against numbers and never equal the String codes, even where the digits
     * overlap.
     */
    public static final int code16 = 16;
    public static final String spPrivate = "sp_private";
    public static final String code010209 = "010209";
    public static final String code030302 = "030302";
    public static final String code040316 = "040316";
    public static final String code040369 = "040369";
    public static final String code040423 = "040423";
    public static final int code17 = 17;
    /**
     * Its value "spUrl" is camel case with no sp_ prefix, unlike most keys here, so it cannot be
     * found by searching for "sp_".
     */
    public static final String spUrl = "spUrl";
    public static final String code010210 = "010210";
    public static final String code030303 = "030303";
    public static final String code040317 = "040317";
    public static final String code040370 = "040370";
    public static final String code040424 = "040424";
    public static final int code18 = 18;
    /**
     * Has the same text as ParamKeys.language, but the two are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String languageKey = "language";
    public static final String code010211 = "010211";
    public static final String code030304 = "030304";
    public static final String code040318 = "040318";
    public static final String code040371 = "040371";
    public static final String code040425 = "040425";
    public static final int code19 = 19;
    /**
     * Written "appID" with a capital ID, so it differs from ParamKeys.appId ("appId");
     * String.equals and hash lookups are case-sensitive, so the two keys are not interchangeable.
     */
    public static final String appIdKey = "appID";
    public static final String code010212 = "010212";
    public static final String code030305 = "030305";
    public static final String code040319 = "040319";
    public static final String code040372 = "040372";
    public static final String code040426 = "040426";
    /**
     * Declared before code20, but each int field holds exactly the number in its name, so the
     * order of declaration has no effect on any value.
     */
    public static final int code21 = 21;
    public static final String userSigKey = "userSig";
    public static final String code010213 = "010213";
    public static final String code030306 = "030306";
    public static final String code040320 = "040320";
    public static final String code040373 = "040373";
    public static final String code040427 = "040427";
    public static final int code20 = 20;
    public static final String pushKey = "push";
    public static final String code010214 = "010214";
    public static final String code030401 = "030401";
    public static final String code040321 = "040321";
    public static final String code040374 = "040374";
    public static final String code040428 = "040428";
    public static final int code22 = 22;
    public static final String code010215 = "010215";
    public static final String code030402 = "030402";
    public static final String code040322 = "040322";
    public static final String code040375 = "040375";
    public static final String code040429 = "040429";
    public static final int code23 = 23;
    public static final String code010216 = "010216";
    public static final String code030403 = "030403";
    public static final String code040323 = "040323";
    public static final String code040376 = "040376";
    public static final String code040430 = "040430";
    public static final int code24 = 24;
    /**
     * constantData and the constantKeyData family share the text prefix "constant_". The numbered
     * ones append _2, _3 and _4, while the first has no suffix, so constantKeyData is
     * "constant_key_data", not "constant_key_data_1".
     */
    public static final String constantData = "constant_data";
    public static final String code010217 = "010217";
    public static final String code030404 = "030404";
    public static final String code040324 = "040324";
    public static final String code040377 = "040377";
    public static final String code040431 = "040431";
    public static final int code25 = 25;
    public static final String constantKeyData = "constant_key_data";
    public static final String code010301 = "010301";
    public static final String code030405 = "030405";
    public static final String code040325 = "040325";
    public static final String code040378 = "040378";
    public static final String code040432 = "040432";
    /**
     * Holds 100, the same value as countHundred declared further down; the two are independent
     * constants, so changing one does not move the other.
     */
    public static final int code100 = 100;
    public static final String constantKeyData2 = "constant_key_data_2";
    public static final String code010302 = "010302";
    public static final String code030406 = "030406";
    public static final String code040326 = "040326";
    public static final String code040379 = "040379";
    public static final String code040433 = "040433";
    /**
     * langChs, langEn and langCht are uppercase tags; a comparison against them must use the same
     * case, since "en".equals("EN") is false.
     */
    public static final String langChs = "CHS";
    public static final String constantKeyData3 = "constant_key_data_3";
    public static final String code010303 = "010303";
    public static final String code030407 = "030407";
    public static final String code040327 = "040327";
    public static final String code040380 = "040380";
    public static final String code040434 = "040434";
    public static final String langEn = "EN";
    public static final String constantKeyData4 = "constant_key_data_4";
    public static final String code010304 = "010304";
    public static final String code030408 = "030408";
    public static final String code040328 = "040328";
    public static final String code040381 = "040381";
    public static final String code040435 = "040435";
    public static final String langCht = "CHT";
    public static final String code010305 = "010305";
    public static final String code030409 = "030409";
    public static final String code040329 = "040329";
    public static final String code040382 = "040382";
    public static final String code040436 = "040436";
    /**
     * Not final, so it is read at run time and any code can replace it. Its text is a JSON array
     * of objects with host and port fields, and readers see whichever value was last assigned.
     */
    public static String serverHostList = "[{\"host\":\"203.0.113.10\", \"port\":11211}]";
    public static final String code010306 = "010306";
    public static final String code030410 = "030410";
    public static final String code040330 = "040330";
    public static final String code040383 = "040383";
    public static final String code040437 = "040437";
    public static final String code010307 = "010307";
    public static final String code030501 = "030501";
    public static final String code040331 = "040331";
    public static final String code040384 = "040384";
    public static final String code040438 = "040438";
    public static final String code010501 = "010501";
    public static final String code030502 = "030502";
    public static final String code040332 = "040332";
    public static final String code040385 = "040385";
    public static final String code040439 = "040439";
    /**
     * code100001 and code100002 open with 10, unlike the 01 to 05 prefixes of the other six-digit
     * codes, so a check on the first two characters would put them in a group of their own.
     */
    public static final String code100001 = "100001";
    public static final String code010502 = "010502";
    public static final String code030503 = "030503";
    public static final String code040333 = "040333";
    public static final String code040386 = "040386";
    public static final String code040440 = "040440";
    public static final String code100002 = "100002";
    public static final String code010503 = "010503";
    public static final String code030504 = "030504";
    public static final String code040334 = "040334";
    public static final String code040387 = "040387";
    public static final String code040441 = "040441";
    public static final String chatProviderAuthority = "com.example.chat.provider";
    public static final String code010504 = "010504";
    public static final String code030505 = "030505";
    public static final String code040335 = "040335";
    public static final String code040388 = "040388";
    public static final String code040442 = "040442";
    public static final String systemNotify = "systemNotify";
    public static final String code010505 = "010505";
    public static final String code030506 = "030506";
    public static final String code040336 = "040336";
    public static final String code040389 = "040389";
    public static final String code040443 = "040443";
    public static final String code010506 = "010506";
    /**
     * The 0401xx block starts here. The 0402xx, 0403xx and 0404xx blocks are interleaved with
     * unrelated fields throughout the class, so finding a code by its value is more reliable than
     * reading in order.
     */
    public static final String code040101 = "040101";
    public static final String code040337 = "040337";
    public static final String code040390 = "040390";
    public static final String code040444 = "040444";
    public static final String code010507 = "010507";
    public static final String code040102 = "040102";
    public static final String code040338 = "040338";
    public static final String code040391 = "040391";
    public static final String code040445 = "040445";
    public static final String code010509 = "010509";
    public static final String code040103 = "040103";
    public static final String code040339 = "040339";
    public static final String code040392 = "040392";
    public static final String code040446 = "040446";
    public static final String code010510 = "010510";
    public static final String code040104 = "040104";
    public static final String code040340 = "040340";
    public static final String code040393 = "040393";
    public static final String code040447 = "040447";
    public static final String code010511 = "010511";
    public static final String code040105 = "040105";
    public static final String code040341 = "040341";
    public static final String code040394 = "040394";
    public static final String code040448 = "040448";
    public static final String code010001 = "010001";
    public static final String code010512 = "010512";
    public static final String code040106 = "040106";
    public static final String code040342 = "040342";
    public static final String code040395 = "040395";
    public static final String code040449 = "040449";
    public static final String constantName = "constant";
    public static final String code010002 = "010002";
    public static final String code010513 = "010513";
    public static final String code040107 = "040107";
    public static final String code040343 = "040343";
    public static final String code040396 = "040396";
    public static final String code040450 = "040450";
    public static final String encodedText = "E5AD97E7ACA6E4B8B2E8BDACE68DA2E4B8BA3136E8BF9BE588B6";
    public static final String code010003 = "010003";
    public static final String code010514 = "010514";
    public static final String code040108 = "040108";
    public static final String code040344 = "040344";
    public static final String code040397 = "040397";
    public static final String code040451 = "040451";
    public static final String testValue = "123";
    public static final String code010004 = "010004";
    public static final String code010515 = "010515";
    public static final String code040109 = "040109";
    public static final String code040345 = "040345";
    public static final String code040398 = "040398";
    public static final String code040452 = "040452";
    /**
     * Like every int or String field here that is final and set from a literal, it is inlined into
     * callers at compile time, so changing it requires recompiling every class that reads it.
     */
    public static final int countFiveHundred = 500;
    public static final String code010005 = "010005";
    public static final String code010516 = "010516";
    public static final String code040201 = "040201";
    public static final String code040346 = "040346";
    public static final String code040399 = "040399";
    public static final String code040453 = "040453";
    public static final String code010006 = "010006";
    public static final String code010517 = "010517";
    public static final String code040202 = "040202";
    public static final String code040347 = "040347";
    public static final String code040401 = "040401";
    public static final String code040454 = "040454";
    public static final String spLogin = "sp_login";
    public static final String code010007 = "010007";
    public static final String code010518 = "010518";
    public static final String code040203 = "040203";
    public static final String code040348 = "040348";
    public static final String code040402 = "040402";
    public static final String code040455 = "040455";
    public static final String spDeviceSn = "sp_deviceSn";
    public static final String code010008 = "010008";
    public static final String code010401 = "010401";
    public static final String code040204 = "040204";
    public static final String code040349 = "040349";
    public static final String code040403 = "040403";
    public static final String code040456 = "040456";
    public static final String spSoftKey = "sp_soft_key";
    public static final String code010009 = "010009";
    public static final String code010402 = "010402";
    public static final String code040205 = "040205";
    public static final String code040350 = "040350";
    public static final String code040404 = "040404";
    public static final String code040457 = "040457";
    public static final String spPasswordKey = "sp_password_key";
    public static final String code010010 = "010010";
    public static final String code010403 = "010403";
    public static final String code040206 = "040206";
    public static final String code040351 = "040351";
    public static final String code040405 = "040405";
    public static final String code040458 = "040458";
    public static final String spServiceListKey = "sp_service_list_key";
    public static final String code010011 = "010011";
    public static final String code010404 = "010404";
    public static final String code040207 = "040207";
    public static final String code040352 = "040352";
    public static final String code040406 = "040406";
    public static final String code040459 = "040459";
    public static final String spResourceNode = "sp_resource_node";
    public static final String code010012 = "010012";
    public static final String code010405 = "010405";
    public static final String code040208 = "040208";
    public static final String code040353 = "040353";
    public static final String code040407 = "040407";
    /**
     * The only code in the 05 series; it sits among 01 and 04 codes and follows no neighbour's
     * numbering.
     */
    public static final String code050102 = "050102";
    public static final String spServiceCurrent = "sp_service_current";
    public static final String code010013 = "010013";
    public static final String code010406 = "010406";
    public static final String code040209 = "040209";
    public static final String code040354 = "040354";
    public static final String code040408 = "040408";
    public static final String code020101 = "020101";
    /**
     * spChatList and spMessageList are uppercase, while the other sp_ keys are lowercase snake
     * case; a key written in the other case would be a different key.
     */
    public static final String spChatList = "SP_CHAT_LIST";
    public static final String code010014 = "010014";
    public static final String code010407 = "010407";
    public static final String code040301 = "040301";
    public static final String code040355 = "040355";
    public static final String code040409 = "040409";
    public static final String code010601 = "010601";
    public static final String spMessageList = "SP_MESSAGE_LIST";
    public static final String code010015 = "010015";
    public static final String code010408 = "010408";
    public static final String code040302 = "040302";
    public static final String code040356 = "040356";
    public static final String code040410 = "040410";
    public static final String code010602 = "010602";
    public static final String spNearbyCondition = "sp_nearby_condition";
    public static final String code010016 = "010016";
    public static final String code010409 = "010409";
    public static final String code040303 = "040303";
    public static final String code040357 = "040357";
    public static final String code040411 = "040411";
    public static final String code010603 = "010603";
    public static final String spMyCondition = "sp_my_condition";
    public static final String code010018 = "010018";
    public static final String code030101 = "030101";
    public static final String code040304 = "040304";
    public static final String code040358 = "040358";
    public static final String code040412 = "040412";
    /**
     * Prefix ending in '#': "qrlogin#" + "abc" gives "qrlogin#abc", and stripping the prefix means
     * removing 8 characters, the length of "qrlogin#".
     */
    public static final String qrLoginPrefix = "qrlogin#";
    public static final String spFriendCondition = "sp_friend_condition";
    public static final String code010019 = "010019";
    public static final String code030102 = "030102";
    public static final String code040305 = "040305";
    public static final String code040359 = "040359";
    public static final String code040413 = "040413";
    /**
     * Also 8 characters long, but with a capital G, so startsWith on "qrgroup#" would not match
     * it.
     */
    public static final String qrGroupPrefix = "qrGroup#";
    public static final String softInputHeight = "soft_input_height";
    public static final String spNearbyPeople = "sp_nearby_people";
    public static final String code010020 = "010020";
    public static final String code030103 = "030103";
    public static final String code040306 = "040306";
    public static final String code040360 = "040360";
    public static final String code040414 = "040414";
    /**
     * Ends with a colon. "top_auth_code:" is 14 characters, so in a value built as prefix plus
     * code, the code starts at index 14.
     */
    public static final String topAuthCodePrefix = "top_auth_code:";
    public static final String spFriendPlay = "sp_friend_play";
    public static final String code010201 = "010201";
    public static final String code030104 = "030104";
    public static final String code040307 = "040307";
    public static final String code040361 = "040361";
    public static final String code040415 = "040415";
    public static final int code901 = 901;
    public static final String spVideoFocus = "sp_video_focus";
    public static final String code010202 = "010202";
    public static final String code030105 = "030105";
    public static final String code040308 = "040308";
    public static final String code040362 = "040362";
    public static final String code040416 = "040416";
    public static final int code10 = 10;
    public static final String spVideoRecommend = "sp_video_recommend";
    public static final String code010203 = "010203";
    public static final String code030201 = "030201";
    public static final String code040309 = "040309";
    public static final String code040363 = "040363";
    public static final String code040417 = "040417";
    public static final int code11 = 11;
    public static final String spVideoNearby = "sp_video_nearby";
    public static final String code010204 = "010204";
    public static final String code030202 = "030202";
    public static final String code040311 = "040311";
    public static final String code040364 = "040364";
    public static final String code040418 = "040418";
    public static final int code12 = 12;
    public static final String spSearchHistory = "sp_search_history";
    public static final String code010205 = "010205";
    public static final String code030203 = "030203";
    public static final String code040312 = "040312";
    public static final String code040365 = "040365";
    public static final String code040419 = "040419";
    public static final int code13 = 13;
    /**
     * Its value has a capital S ("sp_video_Sign"), unlike the other sp_video_ keys, and that
     * capital is part of the key.
     */
    public static final String spVideoSign = "sp_video_Sign";
    public static final String code010206 = "010206";
    public static final String code030204 = "030204";
    public static final String code040313 = "040313";
    public static final String code040366 = "040366";
    public static final String code040420 = "040420";
    public static final int code14 = 14;
    public static final String spConfig = "sp_config";
    public static final String code010207 = "010207";
    public static final String code030205 = "030205";
    public static final String code040314 = "040314";
    public static final String code040367 = "040367";
    public static final String code040421 = "040421";
    public static final int code15 = 15;
    /**
     * numberOne, intOne, indexOne, pairOne, quadOne, tripleOne and stepOne all equal 1, and
     * intNone and indexZero both equal 0. They are independent constants, so editing one leaves
     * the rest unchanged.
     */
    public static final int numberOne = 1;
    public static final int intOne = 1;
    public static final int intNone = 0;
    public static final int intTwo = 2;
    /**
     * indexZero to indexThree hold the positions 0 to 3, matching their names.
     */
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;
    /**
     * Starts null and is filled by the first getFileDir call. Setting it back to null makes the
     * next call rebuild the path, for example after the user number has changed.
     */
    public static String fileDirCache;
    /**
     * Evaluated once, when AppConstants is first initialized, by calling
     * BaseUrlEnum.PATH_real.getNetHost(). Being non-final, it is not inlined and may be reassigned
     * later.
     */
    public static String baseUrl = BaseUrlEnum.PATH_real.getNetHost();
    public static String defaultText = "";
    /**
     * Not final, so unlike the literal keys around it this name can be reassigned, and readers see
     * the new value.
     */
    public static String tbInfoName = "tbinfo";
    /**
     * Plays the same role for getRecordDir that fileDirCache plays for getFileDir: null until the
     * first call, then reused until set back to null.
     */
    public static String recordDirCache;
    public static final String phoneNumber = "13000000000";
    /**
     * countHundred equals code100, and numberEleven to numberThirteen equal code11 to code13, yet
     * each is a separate constant.
     */
    public static final int countHundred = 100;
    public static final int numberEleven = 11;
    public static final int numberTwelve = 12;
    public static final int numberThirteen = 13;
    public static final int countThirty = 30;
    public static final int pairOne = 1;
    public static final int pairTwo = 2;
    public static final int quadOne = 1;
    public static final int quadTwo = 2;
    public static final int quadThree = 3;
    public static final int quadFour = 4;
    public static final int tripleOne = 1;
    public static final int tripleTwo = 2;
    public static final int tripleThree = 3;
    public static final int numberTwo = 2;
    public static final int numberThree = 3;
    public static final int numberFour = 4;
    public static final int numberFive = 5;
    public static final int countEighteen = 18;
    public static final int countForty = 40;
    /**
     * stepOne to stepSix hold 1 to 6, matching their names.
     */
    public static final int stepOne = 1;
    public static final int stepTwo = 2;
    public static final int stepThree = 3;
    public static final int stepFour = 4;
    public static final int stepFive = 5;
    public static final int stepSix = 6;
    public static final int numberTen = 10;

    // 当前用户的文件目录，首次调用后缓存
    public static String getFileDir() {
        // The path is formatted only while the cache is null, so later calls return the first
        // result even if the base path or user number has since changed.
        if (fileDirCache == null) {
            // With base path "/data/app" and user number "u1", this gives "/data/app/u1/file". A
            // null user number is printed by %s as "null", giving "/data/app/null/file", and that
            // text is then what gets cached.
            fileDirCache = String.format("%s/%s/file", NullSafeUtil.getBasePath(), CommonEntity.getInstance().getUserNo());
        }
        return fileDirCache;
    }

    // 当前用户的录音目录，首次调用后缓存
    public static String getRecordDir() {
        // Same lazy rule as getFileDir; with the same inputs the result is "/data/app/u1/record".
        if (recordDirCache == null) {
            recordDirCache = String.format("%s/%s/record", NullSafeUtil.getBasePath(), CommonEntity.getInstance().getUserNo());
        }
        return recordDirCache;
    }

    /**
     * Unlike the two cached methods, it formats anew on each call, so it follows the current base
     * path and user number, e.g. "/data/app/u1/videoOrImg".
     */
    public static String getVideoOrImgDir() {
        return String.format("%s/%s/videoOrImg", NullSafeUtil.getBasePath(), CommonEntity.getInstance().getUserNo());
    }

    /**
     * Int status codes 0 to 4 in declaration order: READ_MESSAGE is 0 and FAILD is 4.
     */
    public static final class StatusType {
        public static final int READ_MESSAGE = 0;
        public static final int CREATED = 1;
        public static final int SUCCESSFUL = 2;
        public static final int CANCEL = 3;
        public static final int FAILD = 4;

    }

    /**
     * Names count from one but values from zero: LEVEL_ONE is 0, LEVEL_TWO 1 and LEVEL_THREE 2, so
     * level n in the names maps to value n - 1.
     */
    public static final class LevelType {
        public static final int LEVEL_ONE = 0;
        public static final int LEVEL_TWO = 1;
        public static final int LEVEL_THREE = 2;

    }

    /**
     * I_DRAFT_STATUS is 0 and the four media kinds take 1 to 4, images before videos and single
     * before multiple, so value >= 1 separates every media kind from 0.
     */
    public static final class ContentType {
        public static final int I_DRAFT_STATUS = 0;
        public static final int SINGLE_IMAGE = 1;
        public static final int MORE_IMAGE = 2;
        public static final int SINGLE_VIDEO = 3;
        public static final int MORE_VIDEO = 4;

    }

}
