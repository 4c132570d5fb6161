package cn.rongcloud.im.server.response;

/**
 * Login result carrying both the IM token and the app access token.
 */
public class LoginResponse extends BaseEntity {

    /**
     * userId : qxhsZDWy
     * nickname : 测试用户-1
     * rongCloudToken : <RONG_CLOUD_TOKEN>
     * portraitUri : http://rcloud.cn/userphoto/20180104/12b8c41e-844c-4cdd-937f-9cc9e703aab3_resize.jpg
     * accessToken : <ACCESS_TOKEN>
     */

    public String userId;
    public String nickname;
    public String rongCloudToken;
    public String portraitUri;
    public String accessToken;
    public String username;
    public String phone;

}
