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

-- 耗材类别
CREATE TABLE IF NOT EXISTS repair_consumable_category (
    id          BIGINT        NOT NULL PRIMARY KEY,
    name        VARCHAR(255),
    sort        INT,
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 耗材
CREATE TABLE IF NOT EXISTS repair_consumable (
    id          BIGINT        NOT NULL PRIMARY KEY,
    category_id     BIGINT,
    name            VARCHAR(255),
    specification   VARCHAR(255),
    consumable_type VARCHAR(255),
    units           VARCHAR(64),
    total           INT           DEFAULT 0,
    sort            INT,
    remark          VARCHAR(500),
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 耗材入库记录
CREATE TABLE IF NOT EXISTS repair_consumable_log (
    id          BIGINT        NOT NULL PRIMARY KEY,
    consumable_category_id BIGINT,
    consumable_id          BIGINT,
    num                    INT,
    remark                 VARCHAR(500),
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 维修订单-耗材关联
CREATE TABLE IF NOT EXISTS repair_consumable_order (
    id          BIGINT        NOT NULL PRIMARY KEY,
    order_id      BIGINT,
    consumable_id BIGINT,
    num           INT,
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 维修物品类别
CREATE TABLE IF NOT EXISTS repair_goods_category (
    id          BIGINT        NOT NULL PRIMARY KEY,
    category_name VARCHAR(255),
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 维修物品
CREATE TABLE IF NOT EXISTS repair_goods (
    id          BIGINT        NOT NULL PRIMARY KEY,
    category_id BIGINT,
    goods_name  VARCHAR(255),
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 物品类别-区域对应关系
CREATE TABLE IF NOT EXISTS repair_goods_category_area (
    id          BIGINT        NOT NULL PRIMARY KEY,
    goods_category_id BIGINT,
    area_id           BIGINT,
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);


-- 维修工、工种与区域 (workers, work types and their areas)

-- 维修工 (id 与其用户 blade_user.id 相同)
CREATE TABLE IF NOT EXISTS repair_worker (
    id          BIGINT        NOT NULL PRIMARY KEY,
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    user_id     BIGINT,
    job_no      VARCHAR(64),
    name        VARCHAR(64),
    sex         INT,
    birthday    DATETIME,
    phone       VARCHAR(32),
    email       VARCHAR(64),
    work_state  VARCHAR(32),
    remark      VARCHAR(500),
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 维修工区域 (area_id: 基础数据的区域)
CREATE TABLE IF NOT EXISTS repair_worker_area (
    id          BIGINT        NOT NULL PRIMARY KEY,
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    worker_id   BIGINT,
    area_id     BIGINT,
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 维修工工种
CREATE TABLE IF NOT EXISTS repair_worker_worktype (
    id           BIGINT       NOT NULL PRIMARY KEY,
    tenant_id    VARCHAR(12)  DEFAULT '000000',
    worker_id    BIGINT,
    work_type_id BIGINT,
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 维修工种
CREATE TABLE IF NOT EXISTS repair_worktype (
    id          BIGINT        NOT NULL PRIMARY KEY,
    tenant_id   VARCHAR(12)   DEFAULT '000000',
    work_name   VARCHAR(255),
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 工种管理员
CREATE TABLE IF NOT EXISTS repair_worktype_manager (
    id           BIGINT       NOT NULL PRIMARY KEY,
    work_type_id BIGINT,
    user_id      BIGINT,
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 工种物品类别
CREATE TABLE IF NOT EXISTS repair_worktype_goods_category (
    id                BIGINT      NOT NULL PRIMARY KEY,
    tenant_id         VARCHAR(12) DEFAULT '000000',
    work_type_id      BIGINT,
    goods_category_id BIGINT,
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 工种物品
CREATE TABLE IF NOT EXISTS REPAIR_WORKTYPE_GOODS (
    id                BIGINT      NOT NULL PRIMARY KEY,
    tenant_id         VARCHAR(12) DEFAULT '000000',
    WORK_TYPE_ID      BIGINT,
    GOODS_CATEGORY_ID BIGINT,
    GOODS_ID          BIGINT,
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT           DEFAULT 0
);

-- 订单日志、评价、表单配置与流程 (order log, evaluation, form fields, flow records)

-- 订单日志 (status: 日志状态码)
CREATE TABLE IF NOT EXISTS repair_order_log (
    id            BIGINT        NOT NULL PRIMARY KEY,
    tenant_id     VARCHAR(12)   DEFAULT '000000',
    order_id      BIGINT,
    status        INT,
    remark        VARCHAR(2000),
    handle_reason VARCHAR(2000),
    create_user   BIGINT,
    create_time   DATETIME,
    update_user   BIGINT,
    update_time   DATETIME,
    is_deleted    INT           DEFAULT 0
);

-- 订单表单字段配置
CREATE TABLE IF NOT EXISTS REPAIR_ORDER_FORM_CONFIG (
    ID          BIGINT        NOT NULL PRIMARY KEY,
    FIELD_KEY   VARCHAR(64),
    FIELD_NAME  VARCHAR(255),
    DISPLAY     VARCHAR(1),
    REQUIRED    VARCHAR(1),
    SORTED      INT,
    REMARK      VARCHAR(500),
    TENANT_ID   VARCHAR(12)   DEFAULT '000000',
    CREATE_USER BIGINT,
    CREATE_TIME DATETIME,
    UPDATE_USER BIGINT,
    UPDATE_TIME DATETIME,
    IS_DELETED  INT           DEFAULT 0
);

-- 报修流程 (小型专项维修)
CREATE TABLE IF NOT EXISTS repair_flow (
    id        BIGINT        NOT NULL PRIMARY KEY,
    create_by VARCHAR(64),
    end_time  DATETIME,
    sbbm      VARCHAR(255),
    sbsj      VARCHAR(64),
    sbr       VARCHAR(64),
    lxdh      VARCHAR(64),
    ssbm      VARCHAR(255),
    bxdd      VARCHAR(255),
    wxnrms    VARCHAR(2000),
    bmspyj    VARCHAR(2000),
    bmspr     VARCHAR(64),
    bmspsj    VARCHAR(64),
    wxys      VARCHAR(255),
    ysje      VARCHAR(64),
    hqwykshr  VARCHAR(64),
    hqwykshsj VARCHAR(64),
    hqglcspyj VARCHAR(2000),
    hqglcspr  VARCHAR(64),
    hqglcspsj VARCHAR(64),
    fgxldspyj VARCHAR(2000),
    fgxldspr  VARCHAR(64),
    fgxldspsj VARCHAR(64),
    xjhysdyj  VARCHAR(2000),
    xjhyshr   VARCHAR(64),
    xjhyshsj  VARCHAR(64),
    bah       VARCHAR(64),
    baczr     VARCHAR(64),
    baczsj    VARCHAR(64)
);

-- 订单评价项
CREATE TABLE IF NOT EXISTS REPAIR_ORDER_EVALUATE_ITEM (
    ID                   BIGINT       NOT NULL PRIMARY KEY,
    EVALUATE_ITEM_NAME   VARCHAR(255),
    EVALUATE_GRADE_RANGE BIGINT,
    TENANT_ID   VARCHAR(12)   DEFAULT '000000',
    CREATE_USER BIGINT,
    CREATE_TIME DATETIME,
    UPDATE_USER BIGINT,
    UPDATE_TIME DATETIME,
    IS_DELETED  INT           DEFAULT 0
);

-- 订单评价 (每个评价项一行)
CREATE TABLE IF NOT EXISTS REPAIR_ORDER_EVALUATE (
    ID               BIGINT       NOT NULL PRIMARY KEY,
    ORDER_ID         BIGINT,
    EVALUATE_ITEM_ID BIGINT,
    EVALUATE_GRADE   BIGINT,
    TENANT_ID   VARCHAR(12)   DEFAULT '000000',
    CREATE_USER BIGINT,
    CREATE_TIME DATETIME,
    UPDATE_USER BIGINT,
    UPDATE_TIME DATETIME,
    IS_DELETED  INT           DEFAULT 0
);

-- 移动端菜单权限 (role_id: blade_role.id)
CREATE TABLE IF NOT EXISTS repair_app_privilege (
    id        BIGINT       NOT NULL PRIMARY KEY,
    role_id   BIGINT,
    menu_code VARCHAR(64)
);
