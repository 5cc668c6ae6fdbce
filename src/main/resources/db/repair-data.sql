-- Seed rows of the service's own tables. INSERT IGNORE keeps rows changed since the first start.

-- 维修工、工种与区域 (workers, work types and their areas)
INSERT IGNORE INTO repair_worktype (id, work_name, create_user, create_time) VALUES
    (1, '水电维修', 1, NOW()),
    (2, '家具维修', 1, NOW());

-- 订单日志、评价、表单配置与流程 (order log, evaluation, form fields, flow records)
INSERT IGNORE INTO REPAIR_ORDER_EVALUATE_ITEM (ID, EVALUATE_ITEM_NAME, EVALUATE_GRADE_RANGE, CREATE_USER, CREATE_TIME) VALUES
    (1, '服务态度', 5, 1, NOW()),
    (2, '维修质量', 5, 1, NOW()),
    (3, '响应速度', 5, 1, NOW());

-- 报修单字段 (FIELD_KEY: 订单属性; DISPLAY、REQUIRED: '1' 是, '0' 否)
INSERT IGNORE INTO REPAIR_ORDER_FORM_CONFIG (ID, FIELD_KEY, FIELD_NAME, DISPLAY, REQUIRED, SORTED, CREATE_USER, CREATE_TIME) VALUES
    (1, 'description', '故障描述', '1', '1', 10, 1, NOW()),
    (2, 'descImgs', '故障图片', '1', '0', 20, 1, NOW()),
    (3, 'descVideos', '故障视频', '0', '0', 30, 1, NOW()),
    (4, 'expectVisitTime', '期望上门时间', '1', '0', 40, 1, NOW()),
    (5, 'reportPhone', '联系电话', '1', '1', 50, 1, NOW()),
    (6, 'priorityLevel', '紧急程度', '0', '0', 60, 1, NOW());

-- 移动端菜单 (角色: 1 administrator, 2 normal_user, 3 worker, 4 worker_manager)
INSERT IGNORE INTO repair_app_privilege (id, role_id, menu_code) VALUES
    (1, 1, 'app_menu_repair_apply'),
    (2, 1, 'app_menu_repair_mine'),
    (3, 1, 'app_menu_repair_assign'),
    (4, 1, 'app_menu_repair_admin'),
    (5, 2, 'app_menu_repair_apply'),
    (6, 2, 'app_menu_repair_mine'),
    (7, 3, 'app_menu_repair_grab'),
    (8, 3, 'app_menu_repair_worker'),
    (9, 4, 'app_menu_repair_apply'),
    (10, 4, 'app_menu_repair_mine'),
    (11, 4, 'app_menu_repair_assign');
