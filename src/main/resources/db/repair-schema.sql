-- 报修服务的表 (table names exactly as @TableName gives them)

-- 系统参数配置表
CREATE TABLE IF NOT EXISTS repair_config (
    id          BIGINT       NOT NULL PRIMARY KEY,
    code        VARCHAR(64),
    code_value  VARCHAR(2000),
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME
);

-- 报修订单
CREATE TABLE IF NOT EXISTS repair_order (
    id                  BIGINT        NOT NULL PRIMARY KEY,
    tenant_id           VARCHAR(12)   DEFAULT '000000',
    goods_category_id   BIGINT,
    goods_id            BIGINT,
    area_id             BIGINT,
    floor_id            BIGINT,
    room_id             BIGINT,
    addr                VARCHAR(255),
    description         VARCHAR(2000),
    desc_imgs           VARCHAR(2000),
    desc_videos         VARCHAR(2000),
    expect_visit_time   VARCHAR(64),
    repair_user         BIGINT,
    repair_imgs         VARCHAR(2000),
    status              INT,
    evaluate            VARCHAR(2000),
    score               INT,
    assignment_category INT,
    create_dept         BIGINT,
    goods_num           INT,
    order_no            VARCHAR(32),
    report_phone        VARCHAR(32),
    complete_status     VARCHAR(8),
    complete_remark     VARCHAR(2000),
    evaluate_remark     VARCHAR(2000),
    is_evaluate_default INT,
    priority_level      INT,
    create_user         BIGINT,
    create_time         DATETIME,
    update_user         BIGINT,
    update_time         DATETIME,
    is_deleted          INT           DEFAULT 0
);

-- 耗材与物品 (consumables and goods)

-- 维修工、工种与区域 (workers, work types and their areas)

-- 订单日志、评价、表单配置与流程 (order log, evaluation, form fields, flow records)
