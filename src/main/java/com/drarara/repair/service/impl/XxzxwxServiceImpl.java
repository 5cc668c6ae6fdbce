/*
 * Against the "formflow" data source, builds the next registration number and looks up a record by
 * ffid. The number is a type letter, the current date as yyyyMMdd, and a sequence that continues
 * from the year's highest stored number.
 */
package com.drarara.repair.service.impl;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.entity.Xxzxwx;
import com.drarara.repair.mapper.XxzxwxMapper;
import com.drarara.repair.service.IXxzxwxService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.stereotype.Service;

@Service
public class XxzxwxServiceImpl extends ServiceImpl<XxzxwxMapper, Xxzxwx> implements IXxzxwxService {

	/**
	 * 获取当前登记编号
	 * @return
	 */
	@Override
	@DS("formflow")
	public String getCurrentBah(String ysje) {
		int je = Integer.parseInt(ysje);
		String wxlx = "";
		// Amounts under 50000 use the letter X, and 50000 or more use Z; a non-integer amount
		// throws.
		if(je < 50000){
			wxlx = "X";
		}else{
			wxlx = "Z";
		}
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(now);
		int currentBh = 1;
		// The pattern matches the letter and year, so numbering runs on across days and restarts
		// each year.
		String maxBah = baseMapper.queryMaxBah("%"+wxlx+year+"%");
		if(maxBah == null){
			currentBh = 1;
		}else{
			// Index 9 skips the letter and the eight date digits, leaving only the sequence; for
			// example, a suffix of 012 gives 13.
			String bh = maxBah.substring(9);
			int bhData = Integer.parseInt(bh);
			currentBh = bhData + 1;
		}
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
		String date = dayFormat.format(now);
		String rs = "";
		// Sequences are padded to three digits, such as 013; from 1000 upward they are not padded.
		if (currentBh < 10){
			rs = wxlx+date+"00"+String.valueOf(currentBh);
		}else if(currentBh < 100){
			rs = wxlx+date+"0"+String.valueOf(currentBh);
		}else{
			rs = wxlx+date+String.valueOf(currentBh);
		}
		return rs;
	}

	@Override
	@DS("formflow")
	public Xxzxwx queryByFfid(String ffid) {
		return baseMapper.queryByFfid(ffid);
	}
}
