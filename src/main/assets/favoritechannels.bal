{"views": [
{"name":"panelfavdim","type":"Panel","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","color":"#C0000000"},
{"name":"panelfav","type":"Panel","parent":"panelfavdim","left":10,"top":10,"width":300,"height":430,"color":"#FF202020"},
{"name":"lbltopfav","type":"Label","parent":"panelfav","left":10,"top":10,"width":220,"height":38,"text":"Favorite Channels","textSize":18,"textColor":"#FFFFFFFF"},
{"name":"listviewfavchan","type":"ListView","parent":"panelfav","left":10,"top":51,"width":280,"height":310,"event":"ListViewFavChan"},
{"name":"btnfavesnew","type":"Button","parent":"panelfav","left":10,"top":372,"width":116,"height":48,"text":"Add","event":"btnFavesNew"},
{"name":"btnfaveshide","type":"Button","parent":"panelfav","left":174,"top":372,"width":116,"height":48,"text":"Close","event":"btnFavesHide"},
{"name":"paneladdchdialog","type":"Panel","parent":"panelfavdim","left":30,"top":100,"width":260,"height":275,"color":"#FF202020","visible":false},
{"name":"btnnewchantuned","type":"Button","parent":"paneladdchdialog","left":10,"top":10,"width":240,"height":48,"text":"Use Tuned Channel","event":"btnNewChanTuned"},
{"name":"lblchnum","type":"Label","parent":"paneladdchdialog","left":5,"top":58,"width":250,"height":38,"text":"Channel number:","textSize":15,"textColor":"#FFFFFFFF","gravity":17},
{"name":"txtnewchnum","type":"EditText","parent":"paneladdchdialog","left":92,"top":94,"width":76,"height":44,"hint":"Ch"},
{"name":"lblchname","type":"Label","parent":"paneladdchdialog","left":55,"top":138,"width":150,"height":38,"text":"Channel name:","textSize":15,"textColor":"#FFFFFFFF","gravity":17},
{"name":"txtnewchname","type":"EditText","parent":"paneladdchdialog","left":50,"top":174,"width":160,"height":44,"event":"txtNewChName","hint":"Name"},
{"name":"btnsubmitch","type":"Button","parent":"paneladdchdialog","left":10,"top":219,"width":116,"height":48,"text":"Save","event":"btnSubmitCh"},
{"name":"btncancelch","type":"Button","parent":"paneladdchdialog","left":134,"top":219,"width":116,"height":48,"text":"Cancel","event":"btnCancelCh"}
]}
