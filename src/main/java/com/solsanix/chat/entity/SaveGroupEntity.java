/*
 * Holds a group's number, name, profile picture value and notice in one Serializable object, so
 * Java serialization can write it whole. Access is through the public fields or the matching
 * getters and setters, with no checks.
 */
package com.solsanix.chat.entity;

import java.io.Serializable;

public class SaveGroupEntity implements Serializable {
        public String groupNo;
        public String groupName;
        public String profilePic;
        public String groupNotice;




        public String getGroupName() {
            return groupName;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public String getGroupNotice() {
            return groupNotice;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setGroupNotice(String groupNotice) {
            this.groupNotice = groupNotice;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }
    }
