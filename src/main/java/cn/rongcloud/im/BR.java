/*
 * Data-binding variable ids as constant ints, numbered upward from 0 for _all and then in
 * alphabetical order of name, so generated binding code can refer to each layout variable by a
 * fixed index.
 */
package cn.rongcloud.im;

public class BR {
  public static final int _all = 0;

  public static final int accountInfo = 1;

  public static final int accountViewModel = 2;

  public static final int appViewModel = 3;

  public static final int balanceViewModel = 4;

  public static final int data = 5;

  public static final int groupNoticeViewModel = 6;

  public static final int itemP = 7;

  public static final int paramsInfo = 8;

  public static final int position = 9;

  public static final int searchViewModel = 10;

  public static final int second = 11;

  public static final int userViewModel = 12;

  public static final int viewModel = 13;
}
