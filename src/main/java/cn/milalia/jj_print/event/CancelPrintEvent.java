/*
 * Empty marker type: with no fields or methods, an instance carries only its class.
 */
package cn.milalia.jj_print.event;

public class CancelPrintEvent {
}
