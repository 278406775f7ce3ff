/*
 * Empty EventBus marker; ad hosts clear isShowDialog on receiving it.
 */
package hao.xiu.tu.ad;

public class ADDialogCloseEvent {
}
