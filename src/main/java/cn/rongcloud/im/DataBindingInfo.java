/*
 * Empty public class with no fields, methods or behaviour of its own.
 */
package cn.rongcloud.im;

public class DataBindingInfo {
}
