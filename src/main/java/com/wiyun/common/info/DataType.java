package com.wiyun.common.info;

/**
 * Declared kind of an item's value. The getters never read it; they go by the class of the stored
 * value.
 */
enum DataType {
    BOOLEAN,
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    STRING
}
