package cn.soltafen.community.sale.bean;

/**
 * The reply of the real-name check.
 */
public class RealNameAuthResponse extends BaseRequestResponse<Object> {
}
