/*
 * Describes a chat input bar button style as image paths for six buttons plus color settings. The
 * nested converter stores the whole style in a single database column as JSON text. The static
 * factory builds a style for a downloaded package by pointing every path into that package's
 * folder under the app's file save path. Each of the first five buttons has a normal path and an
 * On path, while the sixth has only one.
 */
package com.dalsator.dbbean;

import com.alibaba.fastjson.JSON;
import com.dalsator.BaseApplication;
import java.io.File;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 聊天输入栏按钮样式（各按钮的图片路径与着色）
 */
public class ButtonStyleBean {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class ButtonStyleBeanPropertyConverterImpl implements PropertyConverter<ButtonStyleBean, String> {
        /**
         * fastjson matches JSON keys to bean properties by name, so renaming a getter and setter
         * pair leaves values stored under the old key unread.
         */
        @Override
        public ButtonStyleBean convertToEntityProperty(String databaseValue) {
            return JSON.parseObject(databaseValue, ButtonStyleBean.class);
        }

        @Override
        public String convertToDatabaseValue(ButtonStyleBean entityProperty) {
            // Writes every getter-backed property, including colorRes, so the resolved color is
            // stored along with the ids.
            return JSON.toJSONString(entityProperty);
        }
    }

    // 样式编号：1-6 为内置样式，装扮商城下载的样式为商品 id
    private int styleId;
    // 颜色编号，0 表示不着色
    private int colorId;
    /**
     * All paths are null until set; the factory below fills all eleven of them.
     */
    private String btn1ImgPath;
    private String btn1ImgPathOn;
    private String btn2ImgPath;
    private String btn2ImgPathOn;
    private String btn3ImgPath;
    private String btn3ImgPathOn;
    private String btn4ImgPath;
    private String btn4ImgPathOn;
    private String btn5ImgPath;
    private String btn5ImgPathOn;
    private String btn6ImgPath;
    // 解析后的颜色值
    private int colorRes;

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getBtn1ImgPath() {
        return btn1ImgPath;
    }

    public void setBtn1ImgPath(String btn1ImgPath) {
        this.btn1ImgPath = btn1ImgPath;
    }

    public String getBtn1ImgPathOn() {
        return btn1ImgPathOn;
    }

    public void setBtn1ImgPathOn(String btn1ImgPathOn) {
        this.btn1ImgPathOn = btn1ImgPathOn;
    }

    public String getBtn2ImgPath() {
        return btn2ImgPath;
    }

    public void setBtn2ImgPath(String btn2ImgPath) {
        this.btn2ImgPath = btn2ImgPath;
    }

    public String getBtn2ImgPathOn() {
        return btn2ImgPathOn;
    }

    public void setBtn2ImgPathOn(String btn2ImgPathOn) {
        this.btn2ImgPathOn = btn2ImgPathOn;
    }

    public String getBtn3ImgPath() {
        return btn3ImgPath;
    }

    public void setBtn3ImgPath(String btn3ImgPath) {
        this.btn3ImgPath = btn3ImgPath;
    }

    public String getBtn3ImgPathOn() {
        return btn3ImgPathOn;
    }

    public void setBtn3ImgPathOn(String btn3ImgPathOn) {
        this.btn3ImgPathOn = btn3ImgPathOn;
    }

    public String getBtn4ImgPath() {
        return btn4ImgPath;
    }

    public void setBtn4ImgPath(String btn4ImgPath) {
        this.btn4ImgPath = btn4ImgPath;
    }

    public String getBtn4ImgPathOn() {
        return btn4ImgPathOn;
    }

    public void setBtn4ImgPathOn(String btn4ImgPathOn) {
        this.btn4ImgPathOn = btn4ImgPathOn;
    }

    public String getBtn5ImgPath() {
        return btn5ImgPath;
    }

    public void setBtn5ImgPath(String btn5ImgPath) {
        this.btn5ImgPath = btn5ImgPath;
    }

    public String getBtn5ImgPathOn() {
        return btn5ImgPathOn;
    }

    public void setBtn5ImgPathOn(String btn5ImgPathOn) {
        this.btn5ImgPathOn = btn5ImgPathOn;
    }

    public String getBtn6ImgPath() {
        return btn6ImgPath;
    }

    public void setBtn6ImgPath(String btn6ImgPath) {
        this.btn6ImgPath = btn6ImgPath;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /**
     * 装扮商城下载的按钮样式：图片解压在 文件目录/商品id/ 下，
     * 文件名为 msg_btn_1.png … msg_btn_6.png，选中态为 msg_btn_N_on.png，不着色。
     */
    public static ButtonStyleBean getButtonStyleBean(long goodsId) {
        // If the save path is /files and goodsId is 1005, dir becomes /files/1005/ and button 1
        // becomes /files/1005/msg_btn_1.png.
        String dir = BaseApplication.getInstance().getFileSavePath() + File.separator + goodsId + File.separator;
        ButtonStyleBean bean = new ButtonStyleBean();
        // Narrowing to int keeps the low 32 bits of goodsId, so ids within int range pass through
        // unchanged.
        bean.setStyleId((int) goodsId);
        bean.setBtn1ImgPath(dir + "msg_btn_1.png");
        bean.setBtn1ImgPathOn(dir + "msg_btn_1_on.png");
        bean.setBtn2ImgPath(dir + "msg_btn_2.png");
        bean.setBtn2ImgPathOn(dir + "msg_btn_2_on.png");
        bean.setBtn3ImgPath(dir + "msg_btn_3.png");
        bean.setBtn3ImgPathOn(dir + "msg_btn_3_on.png");
        bean.setBtn4ImgPath(dir + "msg_btn_4.png");
        bean.setBtn4ImgPathOn(dir + "msg_btn_4_on.png");
        bean.setBtn5ImgPath(dir + "msg_btn_5.png");
        bean.setBtn5ImgPathOn(dir + "msg_btn_5_on.png");
        // Button 6 has a single image and no On variant.
        bean.setBtn6ImgPath(dir + "msg_btn_6.png");
        bean.setColorId(0);
        return bean;
    }
}
