/*
 * Bundles independent signals as public mutable fields, each starting false, empty or zero, so a
 * sender sets only what it needs and every other field reads as unset.
 */
package cn.rongcloud.im.base;

public class EventBusEntity {
    public boolean finish=false;
    public boolean refresh=false;
    public boolean refresh_member =false;//更新建群的成员列表
    public boolean shake=false;//存摇一摇开关状态，通过该字段传递状态
    public String targetId="";
    public boolean transfer = false;
    public boolean cleanCantactNum =false;
    public boolean rain =false;
    public boolean setEmoticon =false;
    public String webUrl ="";
    public String wxCode ="";

    public boolean receivedLoading =false;
    public int receivedNum =0;

}
