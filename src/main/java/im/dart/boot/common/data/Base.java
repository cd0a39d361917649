package im.dart.boot.common.data;

import java.io.Serializable;

/**
 * 请求与数据类的基类
 */
public class Base implements Serializable {
}
