package app.refresh;

/**
 * AppBar 偏移变化的接收方（标记接口），由 AppBarOffsetListener 更新
 */
public interface BaseListener {

}
