/*
 * Carries welcome-page statistics: order counts for today, this week, month and year, counts of
 * workers, work types, areas and consumable categories, and per-worker summary rows.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * @classname: WelcomeDataVO
 */
@Data
@ApiModel(value = "WelcomeDataVO对象", description = "欢迎页数据")
public class WelcomeDataVO {
    Integer todayOrderCount;
    Integer thisWeekOrderCount;
    Integer thisMonthOrderCount;
    Integer thisYearOrderCount;
    Integer workerCount;

    Integer workTypeCount;

    Integer areaCount;

    Integer consumableCategoryCount;
    List<WelcomeWorkerVo> workerList;

}
