/*
 * Callback through which a module pushes its newest data, passed untyped as an Object.
 */
package app.client.core.module;

/**
 * Nhận dữ liệu mới từ một mô-đun.
 */
public interface DataReceiver {
    void setData(Object data);
}
