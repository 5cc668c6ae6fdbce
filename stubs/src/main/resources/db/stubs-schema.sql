-- Tables of the outside services that the stand-ins in stubs/ serve, and that the repair service's
-- own SQL joins (SpringBlade system and auth services).

-- 用户表
CREATE TABLE IF NOT EXISTS blade_user (
    id          BIGINT       NOT NULL PRIMARY KEY,
    tenant_id   VARCHAR(12)  DEFAULT '000000',
    code        VARCHAR(12),
    account     VARCHAR(45),
    password    VARCHAR(45),
    name        VARCHAR(20),
    real_name   VARCHAR(10),
    avatar      VARCHAR(500),
    email       VARCHAR(45),
    phone       VARCHAR(45),
    birthday    DATETIME,
    sex         SMALLINT,
    role_id     VARCHAR(1000),
    dept_id     VARCHAR(1000),
    post_id     VARCHAR(1000),
    create_user BIGINT,
    create_dept BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    status      INT          DEFAULT 1,
    is_deleted  INT          DEFAULT 0
);

-- 角色表
CREATE TABLE IF NOT EXISTS blade_role (
    id         BIGINT       NOT NULL PRIMARY KEY,
    tenant_id  VARCHAR(12)  DEFAULT '000000',
    parent_id  BIGINT       DEFAULT 0,
    role_name  VARCHAR(255),
    sort       INT,
    role_alias VARCHAR(255),
    is_deleted INT          DEFAULT 0
);

-- 参数表
CREATE TABLE IF NOT EXISTS blade_param (
    id          BIGINT       NOT NULL PRIMARY KEY,
    param_name  VARCHAR(255),
    param_key   VARCHAR(255),
    param_value VARCHAR(255),
    remark      VARCHAR(255),
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    status      INT          DEFAULT 1,
    is_deleted  INT          DEFAULT 0
);

-- 字典表
CREATE TABLE IF NOT EXISTS blade_dict (
    id         BIGINT       NOT NULL PRIMARY KEY,
    parent_id  BIGINT       DEFAULT 0,
    code       VARCHAR(255),
    dict_key   VARCHAR(255),
    dict_value VARCHAR(255),
    sort       INT,
    remark     VARCHAR(255),
    is_sealed  INT          DEFAULT 0,
    is_deleted INT          DEFAULT 0
);

-- 客户端表 (read by blade-core-secure when a token is issued)
CREATE TABLE IF NOT EXISTS blade_client (
    id                     BIGINT       NOT NULL PRIMARY KEY,
    client_id              VARCHAR(48),
    client_secret          VARCHAR(256),
    access_token_validity  INT,
    refresh_token_validity INT,
    is_deleted             INT          DEFAULT 0
);

-- basedata service: the area tree (campus, building, unit, floor, room)
-- 区域树: area_type 为 campus、park、building、unit、floor、room; ancestors 为上级id，如 0,1001,1002
CREATE TABLE IF NOT EXISTS base_areas (
    id          BIGINT       NOT NULL PRIMARY KEY,
    tenant_id   VARCHAR(12)  DEFAULT '000000',
    parent_id   BIGINT       DEFAULT 0,
    ancestors   VARCHAR(1000),
    area_name   VARCHAR(255),
    area_type   VARCHAR(16),
    sort        INT,
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    is_deleted  INT          DEFAULT 0
);

-- thirdpart message service: every message it receives
CREATE TABLE IF NOT EXISTS thirdpart_message (
    id          BIGINT        NOT NULL PRIMARY KEY,
    receiver    VARCHAR(45),
    title       VARCHAR(255),
    content     VARCHAR(2000),
    link        VARCHAR(500),
    create_time DATETIME
);
