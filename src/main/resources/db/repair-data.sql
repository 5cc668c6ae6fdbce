-- Seed rows of the service's own tables. INSERT IGNORE keeps rows changed since the first start.

-- 维修工、工种与区域 (workers, work types and their areas)
INSERT IGNORE INTO repair_worktype (id, work_name, create_user, create_time) VALUES
    (1, '水电维修', 1, NOW()),
    (2, '家具维修', 1, NOW());
