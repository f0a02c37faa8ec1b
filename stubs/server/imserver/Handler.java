// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.google.protobuf.MessageLite;

/**
 * 一个命令的处理：读请求的 protobuf 字节，返回应答（null 表示不应答）。
 */
public interface Handler {

    MessageLite handle(Connection connection, byte[] body) throws Exception;
}
