/*
 * Plain mutable bean for one purchasable item: its identity, titles, two pairs of price strings,
 * QR code content, pay type and a display flag. Nothing is computed here; each getter returns what
 * the matching setter last stored. The shown price strings therefore never follow changes to price
 * or oriPrice on their own.
 */
package org.evvovo.fungobox.bean;

/**
 * 充值会员商品对象
 */
public class EnjoyCardPriceBean {
    // 商品id
    private String id;
    // 商品标题
    private String title;
    /**
     * Kept as a string that starts as "0", like oriPrice, so an item built without prices still
     * returns a non-null value; anything doing arithmetic on it must parse it first.
     */
    private String price = "0";
    // 对应的原价
    private String oriPrice = "0";
    // 显示的价格
    private String showPrice;
    // 显示的原价
    private String showOriPrice;
    // 副标题
    private String subTitle;
    // 需要生成的二维码内容
    private String qrcodeContent;
    // 支付方式
    private String payType;
    // 是否显示三角展示
    private boolean showTriangleView = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    /**
     * Returns null until setShowPrice is called; it does not fall back to price.
     */
    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getShowOriPrice() {
        return showOriPrice;
    }

    public void setShowOriPrice(String showOriPrice) {
        this.showOriPrice = showOriPrice;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getQrcodeContent() {
        return qrcodeContent;
    }

    public void setQrcodeContent(String qrcodeContent) {
        this.qrcodeContent = qrcodeContent;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isShowTriangleView() {
        return showTriangleView;
    }

    public void setShowTriangleView(boolean showTriangleView) {
        this.showTriangleView = showTriangleView;
    }
}
