/*
 * Manages repair workers, each paired with a login account in the remote user service. saveWorker
 * first checks that the job number is unique and that the area and work-type id lists are valid.
 * It then creates the user remotely and inserts the worker under the returned user id. Finally it
 * writes one link row per area and per work type. updateWorker repeats the checks, updates the
 * local worker and the remote user, then replaces every link row. The query methods hand their
 * filters to WorkerMapper, and the page query first widens an area filter to that area's child
 * areas.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.feign.IAreasClient;
import com.drarara.repair.constant.CommonConstant;
import com.drarara.repair.dto.WorkerDTO;
import com.drarara.repair.dto.WorkerForAssignDTO;
import com.drarara.repair.dto.WorkerQueryDTO;
import com.drarara.repair.entity.Worker;
import com.drarara.repair.entity.WorkerArea;
import com.drarara.repair.entity.WorkerWorktype;
import com.drarara.repair.mapper.WorkerMapper;
import com.drarara.repair.service.IWorkerAreaService;
import com.drarara.repair.service.IWorkerService;
import com.drarara.repair.service.IWorkerWorktypeService;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.WelcomeWorkerVo;
import com.drarara.repair.vo.WorkerVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.dto.UserDTO;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 维修服务接口实现类
 */
@Service
@AllArgsConstructor
public class WorkerServiceImpl extends BasicServiceImpl<WorkerMapper, Worker> implements IWorkerService {


	@Override
	public IPage<WorkerVO> selectWorkerPage(IPage<WorkerVO> page, WorkerVO worker) {
		// The area filter is widened to the child areas returned by the base-data service. If the
		// call fails or yields no children, areaIds is left as it was and only areaId is passed
		// on.
		if (worker.getAreaId() != null) {
			R<List<Areas>> areasChildR = areasClient.getAreasChildrens(worker.getAreaId());
			if (areasChildR.isSuccess()) {
				List<Areas> areasChildrens = areasChildR.getData();
				List<Long> areaIds = areasChildrens.stream().map(areas -> areas.getId()).collect(Collectors.toList());
				if (areaIds != null && areaIds.size() > 0) {
					worker.setAreaIds(areaIds);
				}
			}
		}
		// This turns the name into a LIKE pattern, so "Li" becomes "%Li%". It changes the caller's
		// VO in place.
		if (StrUtil.isNotBlank(worker.getName())) {
			worker.setName("%" + worker.getName() + "%");
		}
		if (StrUtil.isNotBlank(worker.getJobNo())) {
			worker.setJobNo("%" + worker.getJobNo() + "%");
		}
		// The mapper's rows are set on the page object that was passed in, and that same object is
		// returned.
		return page.setRecords(baseMapper.selectWorkerPage(page, worker));
	}

	@Override
	public WorkerVO selectByWorkerId(Long id) {
		WorkerVO workerVO = baseMapper.selectByWorkerId(id);
		return workerVO;
	}


	@Override
	@Transactional
	public boolean saveWorker(WorkerDTO workerDTO) {

		BladeUser currentUser = SecureUtil.getUser();
		// Job numbers must be unique among workers because the job number also becomes the login
		// account below.
		Integer cnt = this.count(Wrappers.<Worker>query().lambda().eq(Worker::getJobNo, workerDTO.getJobNo()));

		// 验证工号是否存在
		if (cnt > 0) {
			throw new ServiceException("系统已存在该工号!");
		}
		// The ids are validated before the remote user is created, since that remote write is
		// outside the local transaction.
		checkIds(workerDTO);

		workerDTO.setCreateTime(DateUtil.now());
		workerDTO.setCreateUser(currentUser.getUserId());

		// The role id is looked up in the cache by the alias "worker" and given to every new
		// account.
		String workerRole = SysCache.getRoleIdByAlias("worker");
		// 为工人维修系统创建一个用户
		User user = BeanUtil.copyProperties(workerDTO, User.class);
		user.setAccount(workerDTO.getJobNo());
		user.setRealName(workerDTO.getName());
		user.setName(workerDTO.getName());
		user.setStatus(CommonConstant.USER_DEFAULT_STATUS);
		user.setRoleId(workerRole);
		if (workerDTO.getBirthday() != null) {
			user.setBirthday(workerDTO.getBirthday());
		}
		// The creator's dept id is parsed as a list of longs, and only its first element is used
		// as the creating department.
		user.setCreateDept(Func.toLongList(currentUser.getDeptId()).iterator().next());
		user.setCreateTime(workerDTO.getCreateTime());
		// The remote save returns the new user's id. On failure, the ServiceException rolls back
		// the transaction before any worker row has been inserted.
		R<Long> userR = userClient.saveUser(user);
		if (userR.isSuccess()) {
			Long userId = userR.getData();
			Worker worker = BeanUtil.copyProperties(workerDTO, Worker.class);
			// The worker's primary key is the user id. updateWorker depends on this when it
			// fetches the user with workerDTO.getId().
			worker.setId(userId);
			worker.setUserId(userId);
			this.baseMapper.insert(worker);

			// 保存维修人员服务范围信息
			String[] areaIds = workerDTO.getWorkerAreaIds().split(",");
			// Area ids arrive comma-separated, e.g. "3,7" yields two link rows. An empty or
			// non-numeric entry was refused by checkIds before the user was made.
			List<WorkerArea> workerAreaList = new ArrayList<>();
			for (int i = 0; i < areaIds.length; i++) {
				WorkerArea workerArea = new WorkerArea();
				workerArea.setAreaId(Long.valueOf(areaIds[i]));
				workerArea.setWorkerId(worker.getId());
				workerArea.setCreateTime(worker.getCreateTime());
				workerArea.setCreateUser(worker.getCreateUser());
				workerAreaList.add(workerArea);
			}
			workerAreaService.saveBatch(workerAreaList);

			// 保存维修人员工种信息
			String[] workTypeIds = workerDTO.getWorkerWorkTypeIds().split(",");
			List<WorkerWorktype> workerWorktypeList = new ArrayList<>();
			for (int i = 0; i < workTypeIds.length; i++) {
				WorkerWorktype workerWorktype = new WorkerWorktype();
				workerWorktype.setWorkTypeId(Long.valueOf(workTypeIds[i]));
				workerWorktype.setWorkerId(worker.getId());
				workerWorktype.setCreateTime(worker.getCreateTime());
				workerWorktype.setCreateUser(worker.getCreateUser());
				workerWorktypeList.add(workerWorktype);
			}
			workerWorktypeService.saveBatch(workerWorktypeList);
			return true;
		} else {
			throw new ServiceException("保存用户信息失败");
		}
	}

	@Override
	@Transactional
	public boolean updateWorker(WorkerDTO workerDTO) {

		BladeUser currentUser = SecureUtil.getUser();

		// The worker's own row is excluded, so keeping the current job number passes and only
		// another worker's number collides.
		Integer cnt = this.count(Wrappers.<Worker>query()
			.lambda()
			.eq(Worker::getJobNo, workerDTO.getJobNo())
			.ne(Worker::getId, workerDTO.getId()));

		if (cnt > 0) {
			throw new ServiceException("系统已存在该工号!");
		}
		checkIds(workerDTO);

		workerDTO.setPassword(null);
		// 保存工人维修信息
		Worker worker = getById(workerDTO.getId());
		worker.setBirthday(workerDTO.getBirthday());
		worker.setEmail(workerDTO.getEmail());
		worker.setName(workerDTO.getName());
		worker.setPhone(workerDTO.getPhone());
		worker.setSex(workerDTO.getSex());
		worker.setRemark(workerDTO.getRemark());
		worker.setWorkState(workerDTO.getWorkState());
		this.updateById(worker);

		// 保存用户信息
		R<User> r = userClient.userInfoById(workerDTO.getId());
		// The user must come back with a non-null id. Otherwise the exception rolls back the local
		// worker update made above.
		if (r.isSuccess() && r.getData() != null && r.getData().getId() != null) {
			User user = r.getData();
			user.setUpdateTime(new Date());
			user.setUpdateUser(currentUser.getUserId());
			user.setRealName(workerDTO.getName());
			user.setName(workerDTO.getName());
			if (workerDTO.getBirthday() != null) {
				user.setBirthday(workerDTO.getBirthday());
			}
			user.setEmail(workerDTO.getEmail());
			user.setPhone(workerDTO.getPhone());
			user.setSex(workerDTO.getSex());
			UserDTO userDTO = BeanUtil.copy(user, UserDTO.class);
			// originalDept is filled from the user's current department before the remote update.
			userDTO.setOriginalDept(user.getDeptId());
			R userR = userClient.updateById(userDTO);
			if (userR.isSuccess()) {
				// 保存维修人员服务范围信息
				workerAreaService.remove(Wrappers.<WorkerArea>lambdaQuery().eq(WorkerArea::getWorkerId, worker.getId()));
				String[] areaIds = workerDTO.getWorkerAreaIds().split(",");
				List<WorkerArea> workerAreaList = new ArrayList<>();
				for (int i = 0; i < areaIds.length; i++) {
					WorkerArea workerArea = new WorkerArea();
					workerArea.setAreaId(Long.valueOf(areaIds[i]));
					workerArea.setWorkerId(worker.getId());
					workerArea.setCreateTime(worker.getUpdateTime());
					workerArea.setCreateUser(worker.getUpdateUser());
					workerAreaList.add(workerArea);
				}
				workerAreaService.saveBatch(workerAreaList);

				// 保存维修人员工种信息
				workerWorktypeService.remove(Wrappers.<WorkerWorktype>lambdaQuery().eq(WorkerWorktype::getWorkerId, worker.getId()));
				String[] workTypeIds = workerDTO.getWorkerWorkTypeIds().split(",");
				List<WorkerWorktype> workerWorktypeList = new ArrayList<>();
				for (int i = 0; i < workTypeIds.length; i++) {
					WorkerWorktype workerWorktype = new WorkerWorktype();
					workerWorktype.setWorkTypeId(Long.valueOf(workTypeIds[i]));
					workerWorktype.setWorkerId(worker.getId());
					workerWorktype.setCreateTime(worker.getUpdateTime());
					workerWorktype.setCreateUser(worker.getUpdateUser());
					workerWorktypeList.add(workerWorktype);
				}
				workerWorktypeService.saveBatch(workerWorktypeList);
				return true;
			} else {
				throw new ServiceException("更新用户信息失败");
			}
		} else {
			throw new ServiceException("获取用户信息失败");
		}

	}

	@Override
	public List<WorkerForAssignDTO> selectWorkerForAssign(WorkerQueryDTO workerQueryDTO) {
		return baseMapper.selectWorkerForAssign(workerQueryDTO);
	}

	/**
	 * The query DTO carries both the order ids and their count, so an empty array is sent as size
	 * 0.
	 */
	@Override
	public List<Long> selectWorkerIdByOrderIds(String[] orderIds) {
		WorkerQueryDTO workerQueryDTO = new WorkerQueryDTO();
		workerQueryDTO.setOrderIds(orderIds);
		workerQueryDTO.setOrderSize(orderIds.length);
		return baseMapper.selectWorkerIdByOrderIds(workerQueryDTO);
	}

	@Override
	public boolean changeWorkState(WorkerDTO workerDTO) {


		// Only the work-state column of the row with this id is written. The boolean reports
		// whether the update succeeded.
		return this.update(Wrappers.<Worker>lambdaUpdate()
				.eq(Worker::getId, workerDTO.getId())
				.set(Worker::getWorkState, workerDTO.getWorkState())


		);
	}

	@Override
	public List<DictItemVO> getWorkerDictItems(WorkerVO workerVO) {
		return baseMapper.getWorkerDictItems(workerVO);
	}

	@Override
	public List<WelcomeWorkerVo> getWelcomeWorkerVoList(String tenantId) {
		return baseMapper.getWelcomeWorkerVoList(tenantId);
	}

	@Override
	public List<WorkerVO> listWorker() {
		return baseMapper.listByWorkState(null);
	}


	/**
	 * These four collaborators are injected through the Lombok-generated constructor.
	 */
	private IWorkerAreaService workerAreaService;
	private IWorkerWorktypeService workerWorktypeService;
	private IAreasClient areasClient;
	private IUserClient userClient;

	/**
	 * 区域和工种id须为逗号分隔的数字：在改动用户账号之前校验，免得本地回滚后用户服务里的账号与工人不一致
	 */
	private void checkIds(WorkerDTO workerDTO) {
		// The pattern accepts one or more digit runs joined by single commas. "3,7" matches, while
		// "3,,7", "3, 7", "3," and "" do not, which keeps Long.valueOf in the save loops from
		// failing.
		if (!ReUtil.isMatch("\\d+(,\\d+)*", workerDTO.getWorkerAreaIds()) || !ReUtil.isMatch("\\d+(,\\d+)*", workerDTO.getWorkerWorkTypeIds())) {
			throw new ServiceException("维修区域或工种有误");
		}
	}

}
