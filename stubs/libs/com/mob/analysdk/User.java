// Stand-in for Mob AnalySDK's User (see AnalySDK): the profile the app identifies its user with.
package com.mob.analysdk;

import java.util.Date;
import java.util.HashMap;

public class User {
    public enum Gender { Man, Woman }

    public String name;
    public Date birthday;
    public Gender gender;
    public Date firstAccessTime;
    public String retistryChannel;
    public String country;
    public String province;
    public String city;
    public long registryTime;
    public HashMap<String, String> others;
}
