/*
 * Builds the welcome dashboard. It counts orders whose times fall within today, this week, this
 * month and this year. For the current user's tenant it counts workers, work types and consumable
 * categories. It also gets an area count from the order service. Finally it adds a worker list
 * that is cut or padded to exactly three rows. Every count comes from another service; this class
 * only assembles the WelcomeDataVO.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.entity.Worker;
import com.drarara.repair.entity.Worktype;
import com.drarara.repair.service.IConsumableCategoryService;
import com.drarara.repair.service.IOrderService;
import com.drarara.repair.service.IWorkerService;
import com.drarara.repair.service.IWorktypeService;
import com.drarara.repair.service.WelService;
import com.drarara.repair.vo.WelcomeDataVO;
import com.drarara.repair.vo.WelcomeWorkerVo;

import java.util.List;

import lombok.AllArgsConstructor;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springframework.stereotype.Service;

/**
 * 欢迎页ServiceImpl实现类
 */
@Service
@AllArgsConstructor
public class WelServiceImpl implements WelService {

	private IWorkerService workerService;
	private IOrderService orderService;
	private IWorktypeService worktypeService;
	private IConsumableCategoryService consumableCategoryService;



	@Override
	public WelcomeDataVO getWelcomeData() {

		WelcomeDataVO welcomeDataVO = new WelcomeDataVO();
		// 1.统计数据
		BladeUser currentUser = SecureUtil.getUser();
		// 统计工单总数部分
		Integer todayOrderCount = orderService.getOrderCountByTimeRange(
				DateUtil.beginOfDay(DateUtil.date()).toString("yyyy-MM-dd HH:mm:ss"),
				DateUtil.endOfDay(DateUtil.date()).toString("yyyy-MM-dd HH:mm:ss"));
		Integer thisWeekOrderCount = orderService.getOrderCountByTimeRange(
				DateUtil.beginOfWeek(DateUtil.date()).toString("yyyy-MM-dd HH:mm:ss"),
				DateUtil.endOfWeek(DateUtil.date()).toString("yyyy-MM-dd HH:mm:ss"));
		Integer thisMonthOrderCount = orderService.getOrderCountByTimeRange(
				DateUtil.beginOfMonth(DateUtil.date()).toString("yyyy-MM-dd HH:mm:ss"),
				DateUtil.endOfMonth(DateUtil.date()).toString("yyyy-MM-dd HH:mm:ss"));
		// The year's end is computed from the year's start, so both bounds fall in the same year.
		Integer thisYearOrderCount = orderService.getOrderCountByTimeRange(
				DateUtil.beginOfYear(DateUtil.date()).toString("yyyy-MM-dd HH:mm:ss"),
				DateUtil.endOfYear(DateUtil.beginOfYear(DateUtil.date())).toString("yyyy-MM-dd HH:mm:ss"));
		welcomeDataVO.setTodayOrderCount(todayOrderCount);
		welcomeDataVO.setThisWeekOrderCount(thisWeekOrderCount);
		welcomeDataVO.setThisMonthOrderCount(thisMonthOrderCount);
		welcomeDataVO.setThisYearOrderCount(thisYearOrderCount);

		// 3.统计基础数据
		welcomeDataVO.setWorkerCount(workerService.count(Wrappers.<Worker>lambdaQuery().eq(Worker::getTenantId, currentUser.getTenantId())));
		welcomeDataVO.setWorkTypeCount(worktypeService.count(Wrappers.<Worktype>lambdaQuery().eq(Worktype::getTenantId, currentUser.getTenantId())));
		// The area count comes from the order service, not from a tenant-filtered count like the
		// three above it.
		welcomeDataVO.setAreaCount(orderService.getReportAreaCount());
		welcomeDataVO.setConsumableCategoryCount(consumableCategoryService.count(Wrappers.<ConsumableCategory>lambdaQuery().eq(ConsumableCategory::getTenantId, currentUser.getTenantId())));

		// 4.维修人员维修工单信息
		List<WelcomeWorkerVo> welcomeWorkerVoList = workerService.getWelcomeWorkerVoList(currentUser.getTenantId());
		// The mapper's row order decides which three workers are shown.
		List<WelcomeWorkerVo> workerList = getSomeWorkerVo(welcomeWorkerVoList,3);
		welcomeDataVO.setWorkerList(workerList);
		return welcomeDataVO;
	}


	/**
	 * 取前num个维修人员，不足num个时用占位数据补齐
	 */
	private List<WelcomeWorkerVo> getSomeWorkerVo(List<WelcomeWorkerVo> list ,Integer num){

		// With enough rows, this returns a subList view of the first num. Otherwise it appends
		// placeholders to the list that was passed in.
		if (list.size()>=num){
			return list.subList(0,num);
		}else {

			// Padding starts at the current size. With one real worker and num 3, two "暂无" rows
			// with acceptCount 0 are added.
			for (int i = list.size(); i < num; i++) {
				WelcomeWorkerVo welcomeWorkerVo = new WelcomeWorkerVo();
				welcomeWorkerVo.setAcceptCount(0);
				welcomeWorkerVo.setAreaName("暂无");
				welcomeWorkerVo.setWorkerName("暂无");
				welcomeWorkerVo.setWorkTypeName("暂无");
				list.add(welcomeWorkerVo);
			}
		}

		return list;
	}


}
