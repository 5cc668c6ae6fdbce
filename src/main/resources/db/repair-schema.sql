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
