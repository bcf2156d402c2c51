/*
 * Holds one instant-messaging packet as a mutable Serializable bean whose public fields are also
 * reachable through getter and setter pairs, so callers can use either form. The cmd value selects
 * a MessageType code, and that code decides how fields such as content, toNo, groupNo and objectNo
 * are read; contentType further decides how content is read. A merged message nests further
 * AppMessage instances in msgList. deepCopy clones the whole graph, nested list included, through
 * Java serialization. toString dumps most fields, while toSomeString gives a short summary.
 */
package com.solsanix.th_im_lib.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class AppMessage implements Serializable {

    //序列化序列号，序列化相当于json转换，为保证读写一致，需要写上serialVersionUID
    public static final long serialVersionUID = -8834559347461591191L;
    /*-----------------基本字段----------------*/
    public String msgId;
    public String seq;
    //消息类型 cmd 字典表 com.solsanix.th_im_lib.bean.MessageType
    public Integer cmd;
    //消息内容跨平台类型 1:文本 2:语音 3:图片 4:新位置消息 5:视频 8:老版位置消息 9:名片 10:合并消息
    public Integer contentType;
    public String fromNo;
    //私聊时为好友，群聊时为聊天群的群编号
    public String toNo;
    //如果是群聊消息的话为群编号，默认为空串
    public String groupNo;
    public Long sendDate;
    //发送结果 true 成功 false 失败
    public Boolean ok;
    public String ext;
    //content：如果contentType = 1 为文本内容 如果contentType = 3 为图片的大小 如果contentType = 9 为名片编号
    public String content;
    //当cmd = 31的时候， 1点赞，2评论 3@我的
    public String userNo;
    /* 消息列表中最后一次消息的ID */
    public String lastMsgId;
    public Integer size;
    /* 好友请求备注 */
    public String describe;
    /* 合并消息的时候会使用消息列表，合并消息有序的按照list里面数据顺序排列 */
    public List<AppMessage> msgList;
    //关联编号,如果是群系统消息（如成员删除，退出等）则是群号，如果是好友申请消息。则是申请的用户编号
    public String objectNo;
    //关联对象类型，1.否 2.群
    public Integer objectType;
    //关联对象名称
    public String objectName;
    //关联对象头像
    public String profilePic;

    //判断是否是常用群
    public Boolean topChat;
    //是否免打扰  是true 否false
    public Boolean muteNotify;
    //发送者的昵称（如果没有备注显示，否则为备注）
    public String fromNickName;
    //发送者的头像图片地址
    public String fromProfilePic;
    //是否自己发送  是否自己发送（撤回，）(true自己  false),其三是扩展字段
    public Boolean selfSend;

	/*
	 * 或者是某一对好友的编号
	 */
    public String msgUserNo;
    //用于后续说展示撤回人的显示
    public String friendNo;
    //手机设备类型  0 安装版本 1 ios 2 Android 3 web 
    public String deviceType = "2";
    //测试
    public Boolean sandbox;
    public String token;
    //设备序列号
    public String deviceSn;
    /**
     * This is stored boxed so it can be unset, but getOriginalCmd reports null as 0 and
     * setOriginalCmd accepts only a primitive int.
     */
    public Integer originalCmd;//原会话类型
    public String typeCode;//业务类型
    public String clientId;

    /* 是否是离线消息 0 是 1否*/
    public Integer isOffLineMessageStatus;

    /**
     * Clones the message by writing it with ObjectOutputStream into an in-memory byte array and
     * reading it back with ObjectInputStream. Every reachable object becomes a new instance,
     * including each message in msgList. Every object in the graph must be Serializable; if the
     * msgList implementation or any element is not, writeObject throws NotSerializableException
     * and it propagates to the caller. The result is typed Object, so callers cast it to
     * AppMessage.
     */
    public Object deepCopy() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(this);
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        return ois.readObject();
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * A null originalCmd yields 0, so callers cannot tell an unset value from an explicit 0.
     */
    public int getOriginalCmd() {
        return originalCmd == null ? 0 : originalCmd;
    }

    public void setOriginalCmd(int originalCmd) {
        this.originalCmd = originalCmd;
    }

    public String getDeviceSn() {
        return this.deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getSandbox() {
        return sandbox;
    }

    public void setSandbox(Boolean sandbox) {
        this.sandbox = sandbox;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getMsgUserNo() {
        return msgUserNo;
    }

    public void setMsgUserNo(String msgUserNo) {
        this.msgUserNo = msgUserNo;
    }

    public String getFriendNo() {
        return friendNo;
    }

    public void setFriendNo(String friendNo) {
        this.friendNo = friendNo;
    }

    public Boolean getTopChat() {
        return topChat;
    }

    public Integer isOffLineMessage() {
        return isOffLineMessageStatus;
    }

    public void setOffLineMessage(Integer isOffLineMessageStatus) {
        this.isOffLineMessageStatus = isOffLineMessageStatus;
    }

    public void setTopChat(Boolean topChat) {
        this.topChat = topChat;
    }

    public Boolean getMuteNotify() {
        return muteNotify;
    }

    public void setMuteNotify(Boolean muteNotify) {
        this.muteNotify = muteNotify;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFromProfilePic() {
        return fromProfilePic;
    }

    public void setFromProfilePic(String fromProfilePic) {
        this.fromProfilePic = fromProfilePic;
    }

    public Boolean getSelfSend() {
        return selfSend;
    }

    public void setSelfSend(Boolean selfSend) {
        this.selfSend = selfSend;
    }

    public String getObjectNo() {
        return objectNo;
    }

    public void setObjectNo(String objectNo) {
        this.objectNo = objectNo;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public List<AppMessage> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<AppMessage> msgList) {
        this.msgList = msgList;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Boolean getOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getFromNo() {
        return fromNo;
    }

    public void setFromNo(String fromNo) {
        this.fromNo = fromNo;
    }

    public String getToNo() {
        return toNo;
    }

    public void setToNo(String toNo) {
        this.toNo = toNo;
    }

    public Long getSendDate() {
        return sendDate;
    }

    public void setSendDate(Long sendDate) {
        this.sendDate = sendDate;
    }

    /**
     * Prints only msgId, seq, cmd and lastMsgId, then the size of msgList, with 0 when it is null.
     * For example, a message with seq "5", cmd 13, lastMsgId "a" and three nested messages renders
     * as AppMessage{msgId='…', seq='5', cmd=13, lastMsgId='a'数量=3}.
     */
    public String toSomeString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AppMessage{");
        sb.append("msgId='").append(msgId).append('\'');
        sb.append(", seq='").append(seq).append('\'');
        sb.append(", cmd=").append(cmd);
        sb.append(", lastMsgId='").append(lastMsgId).append('\'');
        sb.append("数量=").append(msgList == null ? 0 : msgList.size());
        sb.append('}');
        return sb.toString();
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes even when null, so an unset msgId shows as
        // msgId='null'. The msgList value is rendered through each nested message's own toString.
        // The sandbox and isOffLineMessageStatus fields are not printed.
        return "AppMessage{" +
                "msgId='" + msgId + '\'' +
                ", seq='" + seq + '\'' +
                ", cmd=" + cmd +
                ", contentType=" + contentType +
                ", fromNo='" + fromNo + '\'' +
                ", toNo='" + toNo + '\'' +
                ", groupNo='" + groupNo + '\'' +
                ", sendDate=" + sendDate +
                ", ok=" + ok +
                ", ext='" + ext + '\'' +
                ", content='" + content + '\'' +
                ", userNo='" + userNo + '\'' +
                ", lastMsgId='" + lastMsgId + '\'' +
                ", size=" + size +
                ", describe='" + describe + '\'' +
                ", msgList=" + msgList +
                ", objectNo='" + objectNo + '\'' +
                ", objectType=" + objectType +
                ", objectName='" + objectName + '\'' +
                ", profilePic='" + profilePic + '\'' +
                ", topChat=" + topChat +
                ", muteNotify=" + muteNotify +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromProfilePic='" + fromProfilePic + '\'' +
                ", selfSend=" + selfSend +
                ", msgUserNo='" + msgUserNo + '\'' +
                ", friendNo='" + friendNo + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", token='" + token + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", originalCmd=" + originalCmd +
                ", typeCode='" + typeCode + '\'' +
                ", clientId='" + clientId + '\'' +
                '}';
    }

    /**
     * Static accessor for the serialization constant; it does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
