package com.renberen.volunteer.model;

/**
 * 更新版本信息
 */
public class Updateversion {
}
