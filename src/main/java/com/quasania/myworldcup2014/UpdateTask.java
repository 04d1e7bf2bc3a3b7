/*
 * Starts a remote fetch of the service's URL, then schedules the service's update runnable to run
 * again after 60 seconds.
 */
package com.quasania.myworldcup2014;

import com.quasania.sync.RemoteFetchTask;

class UpdateTask implements Runnable 
{
	final UpdateService service;
	
	UpdateTask(UpdateService serv)
	{
		service = serv;
	}
	
	@Override
	public void run()
	{
		new RemoteFetchTask(service.context, null).execute(service.url);
		service.handler.postDelayed(service.updateTask, 60000);
	}
}
