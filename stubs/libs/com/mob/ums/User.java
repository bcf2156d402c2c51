// Stand-in for Mob UMSSDK's User (see UMSSDK): the signed-in user's profile fields.
package com.mob.ums;

public class User {
    /** One profile value; null when the profile does not have it. */
    public static class Field<T> {
        T value;

        public Field(T value) {
            this.value = value;
        }

        public boolean isNull() {
            return value == null;
        }

        public T get() {
            return value;
        }
    }

    public final Field<String> id;
    public final Field<String> nickname;
    public final Field<String[]> avatar;

    public User(String id, String nickname, String[] avatar) {
        this.id = new Field<>(id);
        this.nickname = new Field<>(nickname);
        this.avatar = new Field<>(avatar);
    }
}
