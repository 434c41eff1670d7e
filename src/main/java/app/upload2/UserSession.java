package app.upload2;

/**
 * 用户会话信息类
 */
public class UserSession {
    // 用户类型标识
    public int userType;
    // 用户姓名
    public String userName;
    // 用户ID
    public String userId;

    /**
     * 获取用户类型
     * @return 用户类型代码
     */
    public int getUserType() {
        // There are no setters; the public fields are assigned directly.
        return userType;
    }

    /**
     * 获取用户姓名
     * @return 用户姓名字符串
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 获取用户ID
     * @return 用户ID字符串
     */
    public String getUserId() {
        return userId;
    }
}
