/*
 * Plain mutable holder for one order, which the game fills in and passes to payment. It does no
 * checking itself; CheckUtil decides whether the order id, amount and product name can be used.
 */
package com.dranolix.gamesdk.model.params;

/**
 * An order as the game fills it in; amount is in yuan, as text.
 */
public class OUniPayParams {

    /**
     * Every field starts null. Only the order id, amount and product name are checked before
     * payment, so the rest may stay unset.
     */
    private String username;
    private String userid;
    private String gamename;
    /**
     * Kept as text because CheckUtil parses it with Double.parseDouble. "6" passes, while "0",
     * "six" or null all count as zero and the order is rejected.
     */
    private String amount;
    /**
     * Must be non-empty, or CheckUtil rejects the order before any plugin sees it.
     */
    private String orderid;
    private String orderTime;
    /**
     * Must be non-empty for CheckUtil to accept the order.
     */
    private String productname;
    private String productDesc;
    private String rolenid;
    private String rolename;
    private String gameServerId;
    private String gameServerName;
    private String extra;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRolenid() {
        return rolenid;
    }

    public void setRolenid(String rolenid) {
        this.rolenid = rolenid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
