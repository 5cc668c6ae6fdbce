-- Seed rows of the stand-in tables. INSERT IGNORE keeps rows changed since the first start.

INSERT IGNORE INTO blade_client (id, client_id, client_secret, access_token_validity, refresh_token_validity)
VALUES (1, 'saber', 'saber_secret', 86400, 604800);

INSERT IGNORE INTO blade_role (id, role_name, sort, role_alias) VALUES
    (1, '超级管理员', 1, 'administrator'),
    (2, '普通用户', 2, 'normal_user'),
    (3, '维修工', 3, 'worker'),
    (4, '维修主管', 4, 'worker_manager');

-- admin / admin
INSERT IGNORE INTO blade_user (id, tenant_id, code, account, password, name, real_name, role_id, dept_id, create_time)
VALUES (1, '000000', 'admin', 'admin', '90b9aa7e25f80cf4f64e990b78a9fc5ebd6cecad', '管理员', '管理员', '1', '1', NOW());

INSERT IGNORE INTO blade_param (id, param_name, param_key, param_value) VALUES
    (1, '是否自动派单', 'AUTO_ASSIGN', '0'),
    (2, '自动派单操作账号', 'AUTO_ASSIGN_USER', 'admin'),
    (3, '订单确认配置', 'REPAIR_ORDER_CONFIRM_CONFIG', '0,'),
    (4, '报修申请限制', 'REPAIR_ORDER_APPLY_CONFINE', '0'),
    (5, '订单评价配置', 'REPAIR_ORDER_EVALUATE_CONFINE', '0'),
    (6, '超时默认评价天数', 'EVALUATION_OVERTIME_DAYS', '7'),
    (7, '默认评价内容', 'EVALUATION_DEFAULT_CONTENT', '系统默认好评'),
    (8, '默认评价分数', 'EVALUATION_DEFAULT_SCORE', '5'),
    (9, '订单超时小时数', 'ORDER_OVERTIME_HOURS', '6'),
    (10, '派单校验维修工工种', 'REPAIR_ORDER_WORKER_TYPE_CHECK', '0'),
    (11, '账号初始密码', 'account.initPassword', '123456');

-- 字典 (dictionaries)
INSERT IGNORE INTO blade_dict (id, parent_id, code, dict_key, dict_value, sort) VALUES
    (100, 0, 'consumable_units', '-1', '耗材单位', 1),
    (101, 100, 'consumable_units', '1', '个', 1),
    (102, 100, 'consumable_units', '2', '卷', 2),
    (103, 100, 'consumable_units', '3', '米', 3),
    (104, 100, 'consumable_units', '4', '盒', 4),
    (105, 100, 'consumable_units', '5', '套', 5);
INSERT IGNORE INTO blade_dict (id, parent_id, code, dict_key, dict_value, sort) VALUES
    (200, 0, 'repair_order_status', '-1', '报修订单状态', 2),
    (201, 200, 'repair_order_status', '10', '待指派', 1),
    (202, 200, 'repair_order_status', '20', '待上门', 2),
    (203, 200, 'repair_order_status', '30', '维修中', 3),
    (204, 200, 'repair_order_status', '40', '已完成', 4),
    (205, 200, 'repair_order_status', '49', '已终止', 5),
    (206, 200, 'repair_order_status', '50', '已评价', 6),
    (207, 200, 'repair_order_status', '60', '已关闭', 7),
    (208, 200, 'repair_order_status', '70', '已确认', 8),
    (209, 200, 'repair_order_status', '0', '已取消', 9),
    (210, 200, 'repair_order_status', '99', '拒绝处理', 10),
    (220, 0, 'repair_complete_status', '-1', '维修结果', 3),
    (221, 220, 'repair_complete_status', '01', '正常', 1);

-- basedata service: a small area tree
INSERT IGNORE INTO base_areas (id, parent_id, ancestors, area_name, area_type, sort) VALUES
    (1001, 0, '0', '东校区', 'campus', 1),
    (1002, 1001, '0,1001', '学生公寓园区', 'park', 1),
    (1003, 1002, '0,1001,1002', '1号楼', 'building', 1),
    (1004, 1003, '0,1001,1002,1003', '1单元', 'unit', 1),
    (1005, 1004, '0,1001,1002,1003,1004', '1层', 'floor', 1),
    (1006, 1005, '0,1001,1002,1003,1004,1005', '101室', 'room', 1),
    (1007, 1002, '0,1001,1002', '2号楼', 'building', 2),
    (1008, 1007, '0,1001,1002,1007', '1层', 'floor', 1),
    (1009, 1008, '0,1001,1002,1007,1008', '102室', 'room', 1),
    (1010, 0, '0', '西校区', 'campus', 2),
    (1011, 1010, '0,1010', '教学园区', 'park', 1),
    (1012, 1011, '0,1010,1011', '教学楼', 'building', 1);
