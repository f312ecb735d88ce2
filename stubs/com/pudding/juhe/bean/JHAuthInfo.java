package com.pudding.juhe.bean;

/**
 * Stand-in for the aggregation SDK's bean JHAuthInfo, with the members that the OUni facade calls.
 */
public class JHAuthInfo {

    private String appVersion;
    private String channelKey;
    private String debug;
    private String deepChannel;
    private String fullScreen;
    private String gameId;
    private String gameName;
    private String introduction;
    private String other;
    private String param;
    private String pid;
    private String pKey;
    private String resApkPath;
    private String screenType;
    private String sourceId;
    private String accountSwitch;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public void setDeepChannel(String deepChannel) {
        this.deepChannel = deepChannel;
    }

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPKey(String pKey) {
        this.pKey = pKey;
    }

    public void setResApkPath(String resApkPath) {
        this.resApkPath = resApkPath;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSwitch(String accountSwitch) {
        this.accountSwitch = accountSwitch;
    }
}
