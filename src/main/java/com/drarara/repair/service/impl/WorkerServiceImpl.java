/*
 * Keeps repair workers in step with their system user accounts and with their area and work-type
 * link rows. saveWorker creates the account through IUserClient first and reuses the returned id
 * as the worker's id, so worker and account share one id, which updateWorker later uses to fetch
 * the account. Both methods then rebuild the WorkerArea and WorkerWorktype rows from
 * comma-separated id strings inside one local transaction. The paging queries turn name and
 * job-number filters into LIKE patterns and widen an area filter to its child areas through
 * IAreasClient before handing off to WorkerMapper.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.basedata.cache.BaseCache;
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
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.dto.UserDTO;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@AllArgsConstructor
public class WorkerServiceImpl extends BasicServiceImpl<WorkerMapper, Worker> implements IWorkerService {

	/**
	 * Link-table services for worker areas and work types; the two clients are remote calls for
	 * area trees and user accounts.
	 */
	private IWorkerAreaService workerAreaService;
	private IWorkerWorktypeService workerWorktypeService;
	private IAreasClient areasClient;
	private IUserClient userClient;

	@Override
	public IPage<WorkerVO> selectWorkerPage(IPage<WorkerVO> page, WorkerVO worker) {
		// An area filter is widened to the children returned by getAreasChildrens; if the call
		// fails or yields no ids, areaIds stays unset and only areaId reaches the mapper.
		if(worker.getAreaId()!=null){
			R<List<Areas>> areasChildR = areasClient.getAreasChildrens(worker.getAreaId());
			if(areasChildR.isSuccess()){
				List<Areas> areasChildrens = areasChildR.getData();
				List<Long> areaIds = areasChildrens.stream().map(areas -> areas.getId()).collect(Collectors.toList());
				if(areaIds!=null&&areaIds.size()>0){
					worker.setAreaIds(areaIds);
				}
			}
		}
		if (StrUtil.isNotBlank(worker.getName())) {
			// Wrapped in % so the mapper can match any part of the name, e.g. "Li" becomes "%Li%".
			worker.setName("%" + worker.getName() + "%");
		}
		if (StrUtil.isNotBlank(worker.getJobNo())) {
			worker.setJobNo("%" + worker.getJobNo() + "%");
		}
		List<WorkerVO> list = baseMapper.selectWorkerPage(page, worker);
		// Builds a display string of each worker's area names, with one extra area query per row
		// on the page.
		list.forEach(vo->{
			String workerAreaName="";
			List<Long> areaList = baseMapper.queryAreaList(vo.getId());
			List<String> areaNameList = new ArrayList<>();
			for (Long areaId : areaList) {
				String areaName = BaseCache.getAreaName(areaId);
				// Ids whose name is not found in BaseCache are left out.
				if(StringUtil.isNotBlank(areaName)){
					areaNameList.add(areaName);
				}
			}
			if(Func.isNotEmpty(areaNameList)){
				// Drops every name that contains an earlier one: for ["A", "A-B"], at i=1, j=0
				// "A-B" contains "A", so index 1 is removed and i steps back, leaving ["A"]. Index
				// 0 is never removed, so at least one name remains.
				for (int i = 0; i < areaNameList.size(); i++) {
					for (int j = 0; j < i; j++) {
						if(areaNameList.get(i).contains(areaNameList.get(j))){
							areaNameList.remove(i--);
						}
					}
				}
				for(int i=0;i<areaNameList.size();i++){
					workerAreaName +=areaNameList.get(i)+";";
				}
				// Cuts the trailing ";", e.g. "A;C;" becomes "A;C"; the string is never empty here
				// because at least one name remains.
				workerAreaName = workerAreaName.substring(0,workerAreaName.length()-1);
				if(StrUtil.isNotBlank(workerAreaName)){
					vo.setWorkerAreaName(workerAreaName);
				}
			}
		});
		return page.setRecords(list);
	}

	@Override
	public IPage<WorkerVO> selectWorkerPageByOrderId(IPage<WorkerVO> page, WorkerVO worker) {
		// Same area widening and LIKE preparation as selectWorkerPage, but a different row query
		// and no area names filled in.
		if(worker.getAreaId()!=null){
			R<List<Areas>> areasChildR = areasClient.getAreasChildrens(worker.getAreaId());
			if(areasChildR.isSuccess()){
				List<Areas> areasChildrens = areasChildR.getData();
				List<Long> areaIds = areasChildrens.stream().map(areas -> areas.getId()).collect(Collectors.toList());
				if(areaIds!=null&&areaIds.size()>0){
					worker.setAreaIds(areaIds);
				}
			}
		}
		if (StrUtil.isNotBlank(worker.getName())) {
			worker.setName("%" + worker.getName() + "%");
		}
		if (StrUtil.isNotBlank(worker.getJobNo())) {
			worker.setJobNo("%" + worker.getJobNo() + "%");
		}
		return page.setRecords(baseMapper.selectWorkerPageByOrderId(page, worker));
	}

	/**
	 * 根据工号或者名称模糊搜索工人
	 * @param searchQuery
	 * @return
	 */
	@Override
	public List<Worker> selectWorkerList(String searchQuery) {
		if(StrUtil.isNotBlank(searchQuery)){
			searchQuery="%"+searchQuery+"%";
		}
		// The two LIKE conditions are OR-ed, so a match on either job number or name is enough.
		List<Worker> list = this.list(Wrappers.<Worker>lambdaQuery().
				like(Worker::getJobNo, searchQuery).
				or().
				like(Worker::getName,searchQuery));
		return list;
	}

	@Override
	public WorkerVO selectByWorkerId(Long id) {
		return baseMapper.selectByWorkerId(id);
	}

	@Override
	@Transactional
	public boolean saveWorker(WorkerDTO workerDTO) {
		BladeUser currentUser = SecureUtil.getUser();
		// Job numbers must be unique across workers because each one becomes the account name
		// below.
		Integer cnt = count(Wrappers.<Worker>query().lambda().eq(Worker::getJobNo, workerDTO.getJobNo()));
		if (cnt > 0) {
			throw new ServiceException("系统已存在该工号!");
		}
		checkIds(workerDTO);
		workerDTO.setCreateTime(DateUtil.now());
		workerDTO.setCreateUser(currentUser.getUserId());
		// Worker accounts get the role whose alias is "worker" and the default user status.
		String workerRole = SysCache.getRoleIdByAlias("worker");
		User user = BeanUtil.copyProperties(workerDTO, User.class);
		user.setAccount(workerDTO.getJobNo());
		user.setRealName(workerDTO.getName());
		user.setName(workerDTO.getName());
		user.setStatus(CommonConstant.USER_DEFAULT_STATUS);
		user.setRoleId(workerRole);
		if(workerDTO.getBirthday()!=null){
			user.setBirthday(workerDTO.getBirthday());
		}
		user.setCreateTime(workerDTO.getCreateTime());
		// The account is saved remotely first; its id becomes both the worker's id and its userId,
		// linking the two records.
		R<Long> userR = userClient.saveUser(user);
		if(userR.isSuccess()){
			Long userId = userR.getData();
			Worker worker = BeanUtil.copyProperties(workerDTO, Worker.class);
			worker.setId(userId);
			worker.setUserId(userId);
			baseMapper.insert(worker);
			// getWorkerAreaIds is a comma-separated list of numeric ids, as checkIds made sure, e.g.
			// "3,7" gives two links.
			String[] areaIds = workerDTO.getWorkerAreaIds().split(",");
			List<WorkerArea> workerAreaList = new ArrayList<>();
			for(int i=0;i<areaIds.length;i++){
				WorkerArea workerArea = new WorkerArea();
				workerArea.setAreaId(Long.valueOf(areaIds[i]));
				workerArea.setWorkerId(worker.getId());
				workerArea.setCreateTime(worker.getCreateTime());
				workerArea.setCreateUser(worker.getCreateUser());
				workerAreaList.add(workerArea);
			}
			workerAreaService.saveBatch(workerAreaList);
			// Work types are linked the same way as areas, e.g. "2" gives one WorkerWorktype row.
			String[] workTypeIds = workerDTO.getWorkerWorkTypeIds().split(",");
			List<WorkerWorktype> workerWorktypeList= new ArrayList<>();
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
		}else{
			// No local rows have been written when the account save fails, so the exception only
			// stops the request.
			throw new ServiceException("保存用户信息失败");
		}
	}

	@Override
	@Transactional
	public boolean updateWorker(WorkerDTO workerDTO) {
		BladeUser currentUser = SecureUtil.getUser();
		// Same uniqueness check, but the worker being edited is excluded so it may keep its own
		// job number.
		Integer cnt = count(Wrappers.<Worker>query().lambda().eq(Worker::getJobNo, workerDTO.getJobNo()).ne(Worker::getId,workerDTO.getId()));
		if (cnt > 0) {
			throw new ServiceException("系统已存在该工号!");
		}
		checkIds(workerDTO);
		workerDTO.setPassword(null);
		// Only the listed profile fields are copied onto the loaded worker; its other columns keep
		// their stored values.
		Worker worker = getById(workerDTO.getId());
		worker.setJobNo(workerDTO.getJobNo());
		worker.setBirthday(workerDTO.getBirthday());
		worker.setEmail(workerDTO.getEmail());
		worker.setName(workerDTO.getName());
		worker.setPhone(workerDTO.getPhone());
		worker.setSex(workerDTO.getSex());
		worker.setRemark(workerDTO.getRemark());
		worker.setWorkState(workerDTO.getWorkState());
		this.updateById(worker);
		// The account id equals the worker id, as set in saveWorker.
		R<User> r = userClient.userInfoById(workerDTO.getId());
		if(r.isSuccess()&&r.getData()!=null&&r.getData().getId()!=null) {
			User user = r.getData();
			user.setUpdateTime(new Date());
			user.setUpdateUser(currentUser.getUserId());
			user.setRealName(workerDTO.getName());
			user.setName(workerDTO.getName());
			user.setAccount(workerDTO.getJobNo());
			if(workerDTO.getBirthday()!=null){
				user.setBirthday(workerDTO.getBirthday());
			}
			user.setEmail(workerDTO.getEmail());
			user.setPhone(workerDTO.getPhone());
			user.setSex(workerDTO.getSex());
			UserDTO userDTO = BeanUtil.copy(user, UserDTO.class);
			userDTO.setOriginalDept(user.getDeptId());
			R userR = userClient.updateById(userDTO);
			if (userR.isSuccess()) {
				// Area and work-type links are replaced wholesale: this worker's old rows are
				// deleted, then new ones are inserted from the id strings, all inside this
				// transaction.
				workerAreaService.remove(Wrappers.<WorkerArea>lambdaQuery().eq(WorkerArea::getWorkerId,worker.getId()));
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
		}
		// Reached when the account lookup fails or returns no account with an id.
		throw new ServiceException("获取用户信息失败");
	}

	@Override
	public List<WorkerForAssignDTO> selectWorkerForAssign(WorkerQueryDTO workerQueryDTO) {
		return baseMapper.selectWorkerForAssign(workerQueryDTO);
	}

	@Override
	public IPage<WorkerForAssignDTO> selectWorkerForAssignPage(IPage<WorkerForAssignDTO> page, WorkerQueryDTO workerQueryDTO) {

		List<WorkerForAssignDTO> list = baseMapper.selectWorkerForAssignPage(page, workerQueryDTO);
			return page.setRecords(list);
	}

	@Override
	public List<Long> selectWorkerIdByOrderIds(String[] orderIds){
		// The mapper gets the ids and their count together, e.g. three order ids give orderSize 3.
		WorkerQueryDTO workerQueryDTO = new WorkerQueryDTO();
		workerQueryDTO.setOrderIds(orderIds);
		workerQueryDTO.setOrderSize(orderIds.length);
		return baseMapper.selectWorkerIdByOrderIds(workerQueryDTO);
	}

	@Override
	public boolean changeWorkState(WorkerDTO workerDTO) {

		// Sets only the work state on the row with this id; the DTO's other fields are ignored.
		return this.update(Wrappers.<Worker>lambdaUpdate()
				.eq(BasicEntity::getId, workerDTO.getId())
				.set(Worker::getWorkState, workerDTO.getWorkState()));
	}

	@Override
	public List<DictItemVO> getWorkerDictItems(WorkerVO workerVO) {
		return this.baseMapper.getWorkerDictItems(workerVO);
	}

	@Override
	public List<WelcomeWorkerVo> getWelcomeWorkerVoList(String tenantId) {
		return this.baseMapper.getWelcomeWorkerVoList(tenantId);
	}

	@Override
	public List<WorkerVO> listWorker() {
		// Passes a null work state to the mapper's listByWorkState query.
		return baseMapper.listByWorkState(null);

	}
	@Override
	public Boolean realDel(List<Long> list) {
		// Each id is a separate mapper call with no surrounding transaction, so earlier deletions
		// stand if a later one throws.
		for (Long id : list) {
			baseMapper.realDel(id);
		}
		return true;
	}

	/**
	 * 区域和工种id须为逗号分隔的数字：在改动用户账号之前校验，免得本地回滚后用户服务里的账号与工人不一致
	 */
	private void checkIds(WorkerDTO workerDTO) {
		// Each string needs one or more digit groups joined by single commas: "3,7" passes, while
		// "3,", "" or " 3" fail, and so does null.
		if (!ReUtil.isMatch("\\d+(,\\d+)*", workerDTO.getWorkerAreaIds()) || !ReUtil.isMatch("\\d+(,\\d+)*", workerDTO.getWorkerWorkTypeIds())) {
			throw new ServiceException("维修区域或工种有误");
		}
	}
}
