/*
 * LitePal-persisted row in which every column, including score and sysId, is a String, so
 * numeric-looking values are stored and compared as text.
 */
package hao.xiu.tu.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String type;
    public String image;
    public String huamian;
    public String score;
    public String yunyingshang;
    public String renqi;
    public String biaoqian;
    public String sysId;
}
