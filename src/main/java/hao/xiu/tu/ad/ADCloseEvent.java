/*
 * Empty EventBus marker; AdActivity and AdFragment handle it via adClose.
 */
package hao.xiu.tu.ad;

public class ADCloseEvent {
}
