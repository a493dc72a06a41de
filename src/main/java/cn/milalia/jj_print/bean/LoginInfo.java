/*
 * Maps a login response: @SerializedName ties the snake_case keys access_token, expires_in,
 * refresh_token, scope, token_type and user_info to camel-case fields, and UserInfo holds the
 * profile nested under user_info. UserInfo's fields are public and also have getters and setters,
 * so they can be read either way.
 */
package cn.milalia.jj_print.bean;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {

    @SerializedName("access_token")
    public String accessToken;
    /**
     * If the response omits expires_in, Gson leaves expiresIn at its default of 0.
     */
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("scope")
    public String scope;
    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("user_info")
    public UserInfo userInfo;


    public static class UserInfo {

        public String address;
        /**
         * Defaults to false when the key is missing; isAllowpush reads it.
         */
        public boolean allowpush;
        public String applesignid;
        public String avatar;
        public String birthdate;
        public String email;
        public String identity;
        public String mobile;
        public String nickname;
        public String registetime;
        /**
         * sex and status arrive as ints whose meaning is not defined here; both stay 0 when
         * missing.
         */
        public int sex;
        public String signature;
        public int status;
        /**
         * The annotations below rename keys: jpushalias fills jpushAlias, id fills userId, and
         * wechatopenid and wechatunionid fill the camel-case WeChat fields.
         */
        @SerializedName("jpushalias")
        public String jpushAlias;
        @SerializedName("id")
        public int userId;
        @SerializedName("wechatopenid")
        public String wechatOpenId;
        @SerializedName("wechatunionid")
        public String wechatUnionId;
        public String wechatwebopenid;

        public String getAddress() {
            return address;
        }

        public String getApplesignid() {
            return applesignid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getEmail() {
            return email;
        }

        public String getIdentity() {
            return identity;
        }

        public String getJpushAlias() {
            return jpushAlias;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRegistetime() {
            return registetime;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the value read from the JSON key id.
         */
        public int getUserId() {
            return userId;
        }

        public String getWechatOpenId() {
            return wechatOpenId;
        }

        public String getWechatUnionId() {
            return wechatUnionId;
        }

        public String getWechatwebopenid() {
            return wechatwebopenid;
        }

        public boolean isAllowpush() {
            return allowpush;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAllowpush(boolean allowpush) {
            this.allowpush = allowpush;
        }

        public void setApplesignid(String applesignid) {
            this.applesignid = applesignid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setJpushAlias(String jpushAlias) {
            this.jpushAlias = jpushAlias;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRegistetime(String registetime) {
            this.registetime = registetime;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWechatOpenId(String wechatOpenId) {
            this.wechatOpenId = wechatOpenId;
        }

        public void setWechatUnionId(String wechatUnionId) {
            this.wechatUnionId = wechatUnionId;
        }

        public void setWechatwebopenid(String wechatwebopenid) {
            this.wechatwebopenid = wechatwebopenid;
        }
    }
}
