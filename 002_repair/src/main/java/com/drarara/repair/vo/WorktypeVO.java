/*
 * Extends the Worktype entity with a manager name and goods category ids and names held as
 * strings; Lombok equality also compares Worktype's own fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.Worktype;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @classname: WorktypeVO
 * @description: 维修工种
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorktypeVO对象", description = "维修工种")
public class WorktypeVO extends Worktype {

    private static final long serialVersionUID = 1L;

    private String workTypeManagerName;

    private String goodsCategoryIds;

    private String goodsCategoryName;

}
